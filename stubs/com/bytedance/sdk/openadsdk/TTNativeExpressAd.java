package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for Pangle's ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 */
public class TTNativeExpressAd {

    private final TextView view;

    TTNativeExpressAd(Context context) {
        view = new TextView(context);
    }

    /** Draws the placeholder banner: the word "AD" on orange. */
    public void render() {
        view.setText("AD");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 170, 0));
    }

    public View getExpressAdView() {
        return view;
    }
}
