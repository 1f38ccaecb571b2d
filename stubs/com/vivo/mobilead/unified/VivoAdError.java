package com.vivo.mobilead.unified;

import android.content.Context;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves.
 */
public class VivoAdError {

    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** The error a load gets before the SDK is initialised, or null when it may load. */
    public static VivoAdError checkInit(Context context) {
        return VivoAdManager.getInstance().isInitialized(context) ? null : new VivoAdError(402, "SDK not initialized");
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
