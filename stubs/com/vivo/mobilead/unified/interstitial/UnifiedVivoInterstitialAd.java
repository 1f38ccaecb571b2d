package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.AdParams;
import com.vivo.mobilead.unified.VivoAdError;

/**
 * Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves.
 */
public class UnifiedVivoInterstitialAd {

    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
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

    /** Reports the ad shown and closed, also under the tag "VivoInterstitial". */
    public void showAd() {
        // No ad screen opens and it closes at once, unlike the real SDK.
        Log.i("VivoInterstitial", "shown");
        listener.onAdShow();
        listener.onAdClose();
    }
}
