package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JavaScript bridge. There is no JS engine: the script is logged
 * under the tag "JsBridge". As in the engine, scripts run only on the GL thread.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static int evalString(String script) {
        if (!Cocos2dxActivity.onGLThread) {
            throw new IllegalStateException("evalString outside the GL thread: " + script);
        }
        Log.i("JsBridge", script);
        return 0;
    }
}
