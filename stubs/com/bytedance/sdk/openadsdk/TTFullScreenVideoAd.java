package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Pangle's ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 */
public class TTFullScreenVideoAd {

    /** Reports the ad shown and closed under the tag "TTFullScreenVideoAd". */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneTag) {
        // Logs only; the real SDK plays video.
        Log.i("TTFullScreenVideoAd", "shown");
        Log.i("TTFullScreenVideoAd", "closed");
    }
}
