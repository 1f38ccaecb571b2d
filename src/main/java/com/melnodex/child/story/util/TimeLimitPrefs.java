/*
 * Reads and writes the screen-time limit type in the config preferences file, using App's context,
 * for LockActivity.
 */
package com.melnodex.child.story.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2dx.javascript.App;

public class TimeLimitPrefs {

    /**
     * The preferences are opened on every call in multi-process mode.
     */
    public static SharedPreferences getPrefs() {
        return App.getContext().getSharedPreferences(PrefConstants.CONFIG,
                Context.MODE_MULTI_PROCESS);
    }

    public static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    /**
     * 获取限时类型
     * @return
     */
    public static int getTimeLimit() {
        // Returns TWENTY_MINS when no value has been stored yet.
        return getPrefs().getInt(PrefConstants.TIME_LIMIT_KEY, PrefConstants.TWENTY_MINS);
    }

    /**
     * 设置限时类型
     */
    public static void setTimeLimit(int limitLength) {
        // apply writes in the background and reports no failure; the value is not checked against
        // the three known codes.
        getEditor().putInt(PrefConstants.TIME_LIMIT_KEY, limitLength).apply();
    }
}
