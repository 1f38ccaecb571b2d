package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.mobilead.unified.AdParams;
import com.vivo.mobilead.unified.VivoAdError;

/**
 * Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves.
 */
public class UnifiedVivoBannerAd {

    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Delivers a placeholder banner: the word "AD" on blue. */
    public void loadAd() {
        VivoAdError error = VivoAdError.checkInit(activity);
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        // The banner arrives before loadAd returns; the real SDK loads it over the network.
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(65, 90, 220));
        listener.onAdReady(view);
    }
}
