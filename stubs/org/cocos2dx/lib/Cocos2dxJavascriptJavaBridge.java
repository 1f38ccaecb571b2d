package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JavaScript bridge. There is no JS engine: the script is logged
 * under the tag "JsBridge".
 */
public class Cocos2dxJavascriptJavaBridge {

    public static int evalString(String script) {
        Log.i("JsBridge", script);
        return 0;
    }
}
