/*
 * Holds compile-time switches; as static final constants, their values are inlined into callers.
 */
package com.melnodex.video.config;

public class AppConfig {

    //是否开启好评
    public static final boolean PRAISE_ENABLE = true;
    public static final int INSTALL_TYPE = 0;
    //是否支持视频
    public static final boolean VENABLE = true;
}
