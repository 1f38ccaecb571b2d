/*
 * Hands out one shared Service and one shared AltService through static getters, building each
 * default implementation on its first request and returning that same instance on later calls.
 */
package com.melnodex.video.singletons;

import com.melnodex.video.services.Service;
import com.melnodex.video.services.DefaultService;
import com.melnodex.video.services.alt.AltService;
import com.melnodex.video.services.alt.DefaultAltService;

public final class ServiceLocator {
    /**
     * Stays null until the first getPrimaryService call.
     */
    private static Service primaryService;
    private static AltService secondaryService;

    public static Service getPrimaryService() {
        if (primaryService == null) {
            primaryService = new DefaultService();
        }
        return primaryService;
    }

    public static AltService getSecondaryService() {
        if (secondaryService == null) {
            secondaryService = new DefaultAltService();
        }
        return secondaryService;
    }
}
