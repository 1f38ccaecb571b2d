/*
 * Constants fixed for this build variant: application id, build type, flavor, version, channel
 * name and feature switches, read by other classes instead of being computed at runtime.
 */
package com.melnodex.child.story;

/**
 * BuildVariantConfig
 * 编译变种配置
 */
public final class BuildVariantConfig {

    public static final String APPLICATION_ID = "com.melnodex.games.hamster.vivo";
    public static final String BUILD_TYPE = "vivoad";
    public static final String FLAVOR = "vivo";
    /**
     * AdSwitchChecker builds its first-launch key from this value, for example first_time_1400, so
     * changing it starts a new trial period.
     */
    public static final int VERSION_CODE = 1400;
    public static final String VERSION_NAME = "1.4.00";
    /**
     * AdSwitchChecker compares this channel against its channel list to decide whether ads wait
     * for the trial period.
     */
    public static final String UMENG_CHANNEL = "vivo";
    public static final boolean ABROAD = false;
    public static final boolean DEBUG = false;
    public static final boolean OPPOAD = false;
    public static final boolean TT_AD = false;
    public static final boolean VIVOAD = true;

    //是否开启广告、会员 开关
    public static final boolean AD_ENABLE =false;
}
