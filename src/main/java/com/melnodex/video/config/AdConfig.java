/*
 * Holds the ad identifiers passed to the SDKs: the TT ids go to TTAdSdk and AdSlot, and the vivo
 * ids go to VivoAdManager and the AdParams builders.
 */
package com.melnodex.video.config;

/**
 * 广告位配置，发布前替换为真实的 id
 */
public class AdConfig {

    public static final String TT_APP_ID = "YOUR_TT_APP_ID";
    public static final String TT_VIDEO_ID = "YOUR_TT_VIDEO_CODE_ID";
    public static final String TT_BANNER_ID = "YOUR_TT_BANNER_CODE_ID";

    public static final String VIVO_MEDIA_ID = "YOUR_VIVO_MEDIA_ID";
    public static final String VIVO_INTER_ID = "YOUR_VIVO_INTER_POS_ID";
    public static final String VIVO_VIDEO_ID = "YOUR_VIVO_VIDEO_POS_ID";
    public static final String VIVO_BANNER_ID = "YOUR_VIVO_BANNER_POS_ID";
}
