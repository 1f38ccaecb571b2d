package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng analytics, which no registry serves: events are logged under "Umeng".
 */
public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        // Only logs; the real agent uploads events.
        Log.i("Umeng", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("Umeng", eventId + " " + label);
    }
}
