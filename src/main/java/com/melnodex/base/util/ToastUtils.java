/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package com.melnodex.base.util;

import android.widget.Toast;

import org.cocos2dx.javascript.App;

public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
