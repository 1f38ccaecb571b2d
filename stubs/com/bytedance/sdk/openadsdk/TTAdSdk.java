package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Pangle's ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 */
public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        // Only logs; the real init sets the SDK up.
        Log.i("TTAdSdk", "init " + config.getAppId());
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
