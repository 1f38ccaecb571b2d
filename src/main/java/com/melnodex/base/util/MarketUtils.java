package com.melnodex.base.util;

import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.javascript.App;

public class MarketUtils {

    /**
     * 打开应用商店中该包名的详情页，没有可用的应用商店时抛出 ActivityNotFoundException
     */
    public static void openMarket(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // The context is the Application, not an Activity, so starting an activity from it needs a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }
}
