package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.VivoAdError;

/**
 * Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves.
 */
public interface UnifiedVivoBannerAdListener {
    void onAdReady(View view);

    void onAdFailed(VivoAdError error);
}
