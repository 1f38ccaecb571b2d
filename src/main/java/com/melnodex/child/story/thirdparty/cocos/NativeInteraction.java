/*
 * Static entry points that the Cocos JavaScript side calls to reach native Android code: opening
 * the video, market, policy, feedback and parent-lock screens, showing dialogs, toasts and
 * banners, reporting device, screen and network facts, and reading or writing small files. Many
 * methods reach the running activity through AppActivity.Instance and assume it is set; only some
 * of them check it for null. Ad calls go to the single adIml picked once from the build config.
 * Answers go back either as return values or, for work that finishes later, by handing a script
 * string to Cocos2dxJavascriptJavaBridge.evalString on the GL thread. chgJsog keeps the JSON it
 * edits in the static JSON_CACHE between calls, so its edits build on each other.
 */
package com.melnodex.child.story.thirdparty.cocos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.melnodex.base.io.FileUtils;
import com.melnodex.base.io.PathUtils;
import com.melnodex.base.util.AppUtils;
import com.melnodex.base.util.MarketUtils;
import com.melnodex.base.util.PrefUtils;
import com.melnodex.base.util.ToastUtils;
import com.melnodex.common.text.StringUtils;
import com.melnodex.child.story.BuildVariantConfig;
import com.melnodex.child.story.util.GameAdSlot;
import com.melnodex.child.story.util.PrivacyPolicy;
import com.melnodex.child.story.parent.LockActivity;
import com.melnodex.video.config.AppConfig;
import com.melnodex.video.storage.DirManager;
import com.melnodex.video.ui.activity.VideoListActivity;
import com.melnodex.video.ui.activity.VideoPlayActivity;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.cocos2dx.javascript.App;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.FeedbackActivity;
import org.cocos2dx.javascript.WebViewActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class NativeInteraction {

    /**
     * Preference key recording that the user was sent to the market to rate the app; the version
     * code is appended, so each new version code starts with the flag unset and OpenPraise offers
     * the prompt again.
     */
    private static String KEY_PRAISED = "key_has_praised" + BuildVariantConfig.VERSION_CODE;

    /**
     * Picked once at class load: TTAD when BuildVariantConfig.TT_AD is true, otherwise VivoAD;
     * initAD, showInterAD and showVideoAD forward to it.
     */
    public static ADIml adIml = BuildVariantConfig.TT_AD ? new TTAD() : new VivoAD();

    public static void PlayVideo() {
        // SINGLE_TOP stops a repeated call from stacking a second list screen when one is already
        // on top.
        Intent intent = new Intent(AppActivity.Instance, VideoListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        AppActivity.Instance.startActivity(intent);
    }

    public static boolean adEnable(){
        return BuildVariantConfig.AD_ENABLE;
    }

    public static void PlayVideoById(int cartoonId) {
        Intent intent = new Intent(AppActivity.Instance, VideoPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The cartoon id travels to the player screen in the "cid" extra.
        intent.putExtra("cid", cartoonId);
        AppActivity.Instance.startActivity(intent);
    }

    public static String getAdId() {
        // The ad id comes from the GameAdSlot parsed from this build's application id.
        return GameAdSlot.parse(BuildVariantConfig.APPLICATION_ID).getAdId();
    }

    /**
     * x and y are fractions of the screen size, turned into pixels and truncated by the int cast;
     * on a 1080x1920 display, x=0.5 and y=0.9 give 540 and 1728.
     */
    public static void showADBanner(boolean isTT,float x, float y) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) AppActivity.Instance.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        int xPixels = (int) (dm.widthPixels * x);
        int yPixels = (int) (dm.heightPixels * y);
        AppActivity.Instance.showBanner( isTT, xPixels,  yPixels);
    }

    /**
     * Overload for absolute pixel positions, passed through unchanged.
     */
    public static void showADBanner(boolean isTT,int x, int y) {
        AppActivity.Instance.showBanner(isTT,  x, y);
    }

    public static void OpenMarket(String packageName) {
        MarketUtils.openMarket(packageName);
    }

    public static void Praise() {
        // The flag is saved only when openMarket returns without throwing; on an exception it
        // stays false, so OpenPraise keeps offering the prompt, and a toast says no suitable
        // market was found.
        try {
            MarketUtils.openMarket(BuildVariantConfig.APPLICATION_ID);
            PrefUtils.saveBoolean(KEY_PRAISED, true);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("未找到合适的应用商店");
        }
    }

    /**
     * True only when praise is enabled in AppConfig and Praise has not yet set this version's
     * KEY_PRAISED flag.
     */
    public static boolean OpenPraise() {
        if(!AppConfig.PRAISE_ENABLE){
            return false;
        }
        return !PrefUtils.getBoolean(KEY_PRAISED,false);
    }

    public static int installType() {
        return AppConfig.INSTALL_TYPE;
    }


    public static void alertDialog(final String title , final String message , final String ok , final String callback) {
        // The dialog must be built on the main thread, so the work is posted to a Handler on the
        // main looper and the caller returns at once, before the dialog appears.
        android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(AppActivity.Instance);
                // show() returns the dialog, so the dismiss listener is attached after it is
                // shown; the OK button has no listener of its own and just dismisses.
                builder.setTitle(title)//设置弹出框的标题
                        .setMessage(message)//设置弹出框的提示信息
                        .setPositiveButton(ok, null)
                        .show()
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // A null or empty callback runs no script; otherwise the string is
                                // evaluated as JavaScript through runOnGLThread, so the script
                                // side learns the dialog has closed.
                                if(!TextUtils.isEmpty(callback)){
                                    AppActivity.Instance.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Cocos2dxJavascriptJavaBridge.evalString(callback);
                                        }
                                    });
                                }
                            }
                        });//显示弹出框
            }
        });



    }


    public static void toast(final String message) {
        // Posting to the UI thread lets this be called from any thread, including the GL thread.
        AppActivity.Instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(message);
            }
        });
    }

    public static boolean isPad(){
        // With no running activity there is no configuration to inspect, so the answer is false.
        if(null == AppActivity.Instance){
            return false;
        }
        boolean isXLargeScreen = (AppActivity.Instance.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        boolean isLargeScreen = (AppActivity.Instance.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;

        // Only large or extra-large screen layouts are examined further; every other size returns
        // false.
        if(isXLargeScreen || isLargeScreen){
            WindowManager localWindowManager = (WindowManager)AppActivity.Instance.getSystemService(Context.WINDOW_SERVICE);
            if(localWindowManager != null) // 获得屏幕宽度和高度
            {
                Display localDisplay = localWindowManager.getDefaultDisplay();
                Point localPoint = new Point();
                // getRealSize, which counts the system bars, exists from API 17; older versions
                // fall back to getSize.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    localDisplay.getRealSize(localPoint);
                } else {
                    localDisplay.getSize(localPoint);
                }
                float displayShortEdge;
                float displayLongEdge;
                if (localPoint.x < localPoint.y) {
                    displayShortEdge = localPoint.x;
                    displayLongEdge = localPoint.y;
                } else {
                    displayShortEdge = localPoint.y;
                    displayLongEdge = localPoint.x;
                }
                // Long edge over short edge, so orientation does not matter; a 1536x2048 screen
                // gives about 1.33.
                float dpRatio = displayLongEdge / displayShortEdge;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                localDisplay.getMetrics(displayMetrics);
                // Physical size in inches is pixels over dpi per axis; at 320 dpi, 1536 and 2048
                // pixels give 4.8 and 6.4 inches and an 8.0 inch diagonal.
                double screenWidth = localPoint.x / displayMetrics.xdpi;
                double screenHeight = localPoint.y / displayMetrics.ydpi;
                double screenSize = Math.sqrt((screenWidth * screenWidth) + (screenHeight * screenHeight));
                String model = Build.MODEL;
                if(null != model){
                    model = model.toLowerCase();
                }
                // A large screen counts as a tablet when its ratio is under 1.5, its diagonal is
                // over 10 inches, or the lower-cased model name contains "pad"; the 1536x2048, 8
                // inch example passes on ratio alone.
                if (dpRatio < 1.5  || screenSize > 10 || (null != model && model.contains("pad"))) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    public static void initAD() {
        // Each ad forwarder skips silently when adIml is null, since the field is public and can
        // be reassigned.
        if (null != adIml) {
            adIml.initAD();
        }
    }

    public static void showInterAD() {
        if (null != adIml) {
            adIml.showInterAD();
        }
    }

    public static void showVideoAD() {
        if (null != adIml) {
            adIml.showVideoAD();
        }
    }

    //结束游戏
    public static void endGame(){
        // Does nothing when no activity is running.
        if(null != AppActivity.Instance ){
            AppActivity.Instance.endGame();
        }
    }

    public static String getChannel() {
        return BuildVariantConfig.UMENG_CHANNEL;
    }

    public static void showParentControl(){
        // The lock screen is started on the UI thread; nothing happens without a running activity.
        if(null != AppActivity.Instance) {
            AppActivity.Instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent =  new Intent(AppActivity.Instance, LockActivity.class);
                    AppActivity.Instance.startActivity(intent);
                }
            });
        }
    }

    public static void startShortVideoActivity(){
    }

    public static boolean isSupportVideo() {
        return AppConfig.VENABLE;
    }

    public static void requestPermission(){
    }

    //开启隐私说明界面
    public static void starPolicyActivity(){
        if(null != AppActivity.Instance) {
            String url = PrivacyPolicy.getPrivacyUrl(AppActivity.Instance);
            // The "bbk" channel opens the URL in an external viewer through ACTION_VIEW in a new,
            // cleared task; every other channel loads it in WebViewActivity with a title extra.
            String channel = App.getInstance().getChannel();
            if ("bbk".equals(channel)) {
                 Uri content_url = Uri.parse(url);
                 Intent intent = new Intent(Intent.ACTION_VIEW,content_url);
                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                 AppActivity.Instance.startActivity(intent);
            } else {
                Intent intent = new Intent(AppActivity.Instance , WebViewActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("title","隐私政策");
                AppActivity.Instance.startActivity(intent);
            }
        }
    }

    //开启用户协议界面
    public static void startAgreementActivity(){
        if(null != AppActivity.Instance) {
            String url = PrivacyPolicy.getUserPolicyUrl(AppActivity.Instance);
            // Same channel split as starPolicyActivity, with the user agreement URL and its own
            // title.
            String channel = App.getInstance().getChannel();
            if ("bbk".equals(channel)) {
                Uri content_url = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,content_url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AppActivity.Instance.startActivity(intent);
            } else {
                Intent intent = new Intent(AppActivity.Instance , WebViewActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("title","用户协议");
                AppActivity.Instance.startActivity(intent);
            }
        }
    }

    //开启反馈界面
    public static void startFeedbackActivity(){
        // Started from the application context, not an activity, so FLAG_ACTIVITY_NEW_TASK is
        // needed for startActivity to accept it.
        Intent intent = new Intent(App.getContext() , FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    //退出游戏
    public static void quitGame(){
        // Needs AppActivity.Instance to be set.
        AppActivity.Instance.quitGame();
    }

    public static boolean isErge(){
        return false;
    }

    public static boolean isAbroad() {
        return false;
    }

    public static boolean isAboard() {
        return false;
    }

    //判断是否支持游戏内的退出弹框
    public static boolean isSupportSelfQuitDialog(){
        return false;
    }

    //震动
    public static void vibrateShort(){
        // Vibrates for 200 ms; needs a running activity, and the platform requires the VIBRATE
        // permission.
        Vibrator vibrator = (Vibrator)AppActivity.Instance.getSystemService(Context.VIBRATOR_SERVICE);
        //设定震动时长，单位为毫秒
        vibrator.vibrate(200);
    }

    public static int getInterADInterval() {
        return 1;
    }

    public static void firebaseEvent(String event){
    }

    /**
     * Holds the JSON text that chgJsog last read or built; once non-empty it is reused instead of
     * reading the asset, so later calls edit the result of earlier ones and their fName is
     * ignored.
     */
    private static String JSON_CACHE = "";

    public static String readFile(String name) {
        // Reads from the same DirManager directory (11) that saveToFile writes, so a value saved
        // under a key reads back with that key as the name.
        return FileUtils.readString(PathUtils.join(DirManager.getDir(11), name));
    }

    public static String chgJsog(String fName , String key , String changeItems) {
        // A null or empty key or changeItems returns null before any file work.
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(changeItems)) {
            return null;
        }
        if(StringUtils.isEmpty(JSON_CACHE)) {
            StringBuilder sb = new StringBuilder();
            InputStream is = null;
            BufferedReader reader;
            try {
                is = App.getContext().getAssets().open(fName);
                reader = new BufferedReader(new InputStreamReader(is));
                String tempString = null;
                while ((tempString = reader.readLine()) != null) {
                    sb.append(tempString);
                }
                // An IOException leaves JSON_CACHE empty, and the check below then returns null.
                JSON_CACHE = sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if(StringUtils.isEmpty(JSON_CACHE)){
            return null;
        }
        try {
            JSONObject json = new JSONObject(JSON_CACHE);
            // key is a '|'-separated path of nested objects and changeItems is '|'-separated
            // name:value pairs; for key "a|b" and changeItems "x:1|y:2", object a.b gets x="1" and
            // y="2", always stored as strings.
            String []keys = key.split("\\|");
            String []chgItems = changeItems.split("\\|");
            JSONObject cur = json;
            for(String k : keys) {
                // A missing or non-object step throws JSONException, caught at the end so the
                // method returns null.
                cur = cur.getJSONObject(k);
            }
            for(String chgItem : chgItems) {
                if(StringUtils.isEmpty(chgItem)){
                    continue;
                }
                String [] item = chgItem.split(":");
                // Pairs without a colon are skipped; any text after a second colon is dropped, so
                // "t:1:2" sets t to "1".
                if(item.length >= 2) {
                    cur.put(item[0], item[1]);
                }
            }
            // The edited JSON goes to a fixed name in the image loader's disk-cache directory, and
            // only that bare name is returned, not the full path.
            String outfile = PathUtils.join(ImageLoader.getInstance().getDiskCache().getDirectory().getAbsolutePath(), "spineboy.json.out");
            // The cache is updated before the write, so the edit carries into the next call even
            // if writing the file fails.
            JSON_CACHE = json.toString();
            File file = new File(outfile);
            try {
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(JSON_CACHE.getBytes());
                } finally {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                // A failed write removes the file, but the name is still returned below.
                FileUtils.delete(outfile);
            }
            return "spineboy.json.out";
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Disk-only caching, so images fetched for getImgLocalPath land in the disk cache without
     * holding bitmaps in memory.
     */
    private static DisplayImageOptions mDefaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .build();

    public static String getImgLocalPath(String url){
        // Returns the cached file's bare name when the image is already on disk; otherwise it
        // starts a background load into the disk cache and returns null, so a later call with the
        // same url can find it.
        DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
        if (diskCache != null) {
            File file = diskCache.get(url);
            if (file != null && file.exists()) {
                return file.getName();
            }
        }

        ImageLoader.getInstance().loadImage(url,mDefaultOptions,null);
        return null;
    }

    public static boolean IsAppInstalled(String pkgName){
        // The "hht" channel reports every package as installed.
        return AppUtils.isAppInstalled(AppActivity.Instance , pkgName) || "hht".equals(BuildVariantConfig.UMENG_CHANNEL);
    }

    public static void UmengEvent(String eventID){
        // Events are sent to MobclickAgent with the running activity as context.
        MobclickAgent.onEvent(AppActivity.Instance, eventID);
    }

    public static void UmengEvent(String eventID,String key){
        MobclickAgent.onEvent(AppActivity.Instance, eventID,key);
    }

    public static void saveImage(String imgPath){
        if(StringUtils.isEmpty(imgPath)) {
            return;
        }
        // The title is the file's name: "/a/b.png" gives "b.png", and a path with no "/" is kept.
        String fileName = imgPath.substring(imgPath.lastIndexOf("/") + 1);
        try {
            MediaStore.Images.Media.insertImage(App.getContext().getContentResolver(),
                    imgPath, fileName , null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The media-scanner broadcast for the original path runs even when insertImage threw
        // FileNotFoundException.
        App.getContext().sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + imgPath)));
    }


    public static String getScreenSize(){
        WindowManager manager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }

        int pointX ;
        int pointY ;
        // Width is always the longer edge, so a portrait 1080x2340 screen returns
        // {"width":2340,"height":1080}.
        if(point.x>=point.y) {
            pointX = point.x;
            pointY = point.y;
        }else {
            pointX = point.y;
            pointY = point.x;
        }

        return "{\"width\":"+pointX+",\"height\":"+pointY+"}";
    }

    public static boolean isFullScreenDevice() {
        // Below Lollipop the answer is always false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        boolean isFull = false;

        WindowManager windowManager = (WindowManager) AppActivity.Instance.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display localDisplay = windowManager.getDefaultDisplay();
            Point localPoint = new Point();
            localDisplay.getRealSize(localPoint);
            float displayShortEdge;
            float displayLongEdge;
            if (localPoint.x < localPoint.y) {
                displayShortEdge = localPoint.x;
                displayLongEdge = localPoint.y;
            } else {
                displayShortEdge = localPoint.y;
                displayLongEdge = localPoint.x;
            }
            // A ratio of at least 1.97 counts as full screen: 1080x2340 gives about 2.17 and
            // qualifies, 1080x1920 gives about 1.78 and does not.
            float dpRatio = displayLongEdge / displayShortEdge;
            isFull = dpRatio >= 1.97F;
        }
        return isFull;
    }

    public static void saveToFile(String key,String value){
        // Stores value under key in DirManager directory 11, replacing any file already there;
        // readFile(key) reads it back.
        String fName = PathUtils.join(DirManager.getDir(11), key);
        if (FileUtils.exists(fName)) {
            FileUtils.delete(fName);
        }
        File file = new File(fName);
        try {
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                fileOutputStream.write(value.getBytes());
            } finally {
                fileOutputStream.close();
            }
        } catch (IOException e) {
            // On an IOException the file is removed so no partial content is left behind.
            FileUtils.delete(fName);
        }
    }

    //获取版本号
    public static int getVersionCode(){
        // Returns 0 when the package info cannot be read.
        int versionCode = 0;
        try {
            versionCode =  AppActivity.Instance.getPackageManager().getPackageInfo(AppActivity.Instance.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //判断是否有网络
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppActivity.Instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means not connected.
        NetworkInfo networkInfo =  manager.getActiveNetworkInfo();
        if(null != networkInfo){
            return networkInfo.isAvailable();
        }

        return false;
    }

    public static int getConnectedType() {
        // Returns the ConnectivityManager type constant of the active network, or -1 when there is
        // none or it is not available.
        ConnectivityManager manager = (ConnectivityManager) AppActivity.Instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =  manager.getActiveNetworkInfo();
        if(null != networkInfo && networkInfo.isAvailable()){
            return networkInfo.getType();
        }

        return -1;
    }
}
