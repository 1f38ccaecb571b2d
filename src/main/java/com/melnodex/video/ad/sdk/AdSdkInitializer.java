/*
 * Initializes TTAdSdk with TT_APP_ID; AppActivity calls this before every TT banner load.
 */
package com.melnodex.video.ad.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melnodex.video.config.AdConfig;

public class AdSdkInitializer {

    /**
     * 用 AdConfig 中的 app id 初始化穿山甲 SDK
     */
    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(AdConfig.TT_APP_ID).build());
    }
}
