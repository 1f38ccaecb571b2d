/*
 * Reads and writes booleans and longs in the default SharedPreferences of the App context,
 * fetching the preferences again on every call.
 */
package com.melnodex.base.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2dx.javascript.App;

/**
 * 应用默认 SharedPreferences 的读写
 */
public class PrefUtils {

    private static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    public static void saveBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk asynchronously, so a read right after
        // this already sees the new value.
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }
}
