package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.AdParams;
import com.vivo.mobilead.unified.VivoAdError;

/**
 * Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves.
 */
public class UnifiedVivoRewardVideoAd {

    private final Activity activity;
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = VivoAdError.checkInit(activity);
        if (error != null) {
            listener.onAdFailed(error);
        } else {
            listener.onAdReady();
        }
    }

    /** Reports the video shown, the reward verified and closed, in that order. */
    public void showAd(Activity activity) {
        // The reward is granted at once with no video played, unlike the real SDK.
        listener.onAdShow();
        listener.onRewardVerify();
        listener.onAdClose();
    }
}
