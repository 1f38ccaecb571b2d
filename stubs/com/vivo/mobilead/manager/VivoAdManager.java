package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves.
 */
public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private Application application;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId) {
        // Keeps only the application and ignores mediaId, which the real SDK uses.
        this.application = application;
    }

    /** Loads fail until init has been called in the caller's application. */
    public boolean isInitialized(Context context) {
        return application != null && application == context.getApplicationContext();
    }
}
