/*
 * Keeps the single Application instance in a static field so that code without a Context can reach
 * it, and sets up ImageLoader with default settings. getInstance and getContext return null until
 * onCreate has run.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

import com.melnodex.child.story.BuildVariantConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 图片磁盘缓存，chgJsog 和 getImgLocalPath 使用
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public String getChannel() {
        return BuildVariantConfig.UMENG_CHANNEL;
    }
}
