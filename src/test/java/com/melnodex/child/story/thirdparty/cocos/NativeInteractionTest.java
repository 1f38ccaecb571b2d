/*
 * Covers the NativeInteraction bridge methods one by one under Robolectric, with a fresh
 * AppActivity built before each test. Results are read from what Robolectric records: started
 * intents, toasts, dialogs, content resolver inserts, the vibrator, process kills and log lines.
 * Scripts evaluated for the game appear under the JsBridge tag. Display tests pin screen size and
 * density with @Config qualifiers, and the image tests wait on the ImageLoader disk cache set up
 * in App.onCreate.
 */
package com.melnodex.child.story.thirdparty.cocos;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;

import com.melnodex.base.io.FileUtils;
import com.melnodex.child.story.util.AdSwitchChecker;
import com.melnodex.child.story.util.PkgListLoader;
import com.melnodex.video.util.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.cocos2dx.javascript.App;
import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import vivo.log.VivoLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeInteractionTest {

    private AppActivity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Counts the JsBridge log entries that contain part, each one a script sent to the game.
     */
    private static int scripts(String part) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JsBridge")) {
            if (item.msg.contains(part)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void savedFileReadsBack() {
        NativeInteraction.saveToFile("progress", "level=3");
        // A second save under the same name overwrites the first rather than appending to it.
        NativeInteraction.saveToFile("progress", "level=4");
        assertEquals("level=4", NativeInteraction.readFile("progress"));
        // A name that was never saved reads back as null.
        assertNull(NativeInteraction.readFile("never-saved"));
    }

    @Test
    public void chgJsogEditsCachedJson() throws Exception {
        // The path splits on '|' into nested keys and the edits split on '|' into key:value pairs;
        // the result names the .out file written to the ImageLoader disk cache.
        assertEquals("spineboy.json.out", NativeInteraction.chgJsog("spineboy.json", "skeleton|bones", "x:1|y:2"));
        // A second edit keeps the first edit's keys, so x, y and z all end up in bones.
        assertEquals("spineboy.json.out", NativeInteraction.chgJsog("spineboy.json", "skeleton|bones", "z:3"));
        File out = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "spineboy.json.out");
        JSONObject bones = new JSONObject(FileUtils.readString(out.getPath())).getJSONObject("skeleton").getJSONObject("bones");
        // Values are stored as strings: "1", not the number 1.
        assertEquals("1", bones.getString("x"));
        assertEquals("2", bones.getString("y"));
        assertEquals("3", bones.getString("z"));
        // An empty path, or a key that is not present, makes chgJsog return null.
        assertNull(NativeInteraction.chgJsog("spineboy.json", "", "x:1"));
        assertNull(NativeInteraction.chgJsog("spineboy.json", "skeleton|missing", "x:1"));
    }

    @Test
    public void imgLocalPathOnceCached() throws Exception {
        File img = new File(App.getContext().getFilesDir(), "pic.png");
        FileOutputStream out = new FileOutputStream(img);
        out.write(new byte[]{1, 2, 3});
        out.close();
        String url = "file://" + img.getAbsolutePath();
        // The first lookup finds nothing in the cache and returns null.
        assertNull(NativeInteraction.getImgLocalPath(url));
        String name = null;
        // Polls up to 100 times at 50 ms intervals, about 5 seconds in all, until the image
        // appears in the disk cache.
        for (int i = 0; i < 100 && name == null; i++) {
            Thread.sleep(50);
            name = NativeInteraction.getImgLocalPath(url);
        }
        // The returned value is the cache file's name, not its full path.
        assertEquals(ImageLoader.getInstance().getDiskCache().get(url).getName(), name);
    }

    @Test
    public void praiseOpensStoreOnce() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // on a device without a store.
        shadowOf(App.getInstance()).checkActivities(true);
        NativeInteraction.Praise();
        assertEquals("未找到合适的应用商店", ShadowToast.getTextOfLatestToast());
        // After a failed attempt OpenPraise reports true; after the store has opened it reports
        // false.
        assertTrue(NativeInteraction.OpenPraise());

        shadowOf(App.getInstance()).checkActivities(false);
        NativeInteraction.Praise();
        assertEquals("market://details?id=com.melnodex.games.hamster.vivo",
                shadowOf(App.getInstance()).getNextStartedActivity().getDataString());
        assertFalse(NativeInteraction.OpenPraise());

        NativeInteraction.OpenMarket("com.melnodex.games.dragon");
        assertEquals("market://details?id=com.melnodex.games.dragon",
                shadowOf(App.getInstance()).getNextStartedActivity().getDataString());
    }

    @Test
    public void appInstalledAskedOfPackageManager() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.melnodex.bblearn";
        // Registers the package with the shadow PackageManager so that getPackageInfo finds it.
        shadowOf(game.getPackageManager()).installPackage(info);
        assertTrue(NativeInteraction.IsAppInstalled("com.melnodex.bblearn"));
        assertFalse(NativeInteraction.IsAppInstalled("com.melnodex.games.dragon"));
    }

    @Test
    public void buildConfigValues() {
        // Pins values from the build configuration as fixed strings and numbers.
        assertEquals("10010", NativeInteraction.getAdId());
        assertEquals("vivo", NativeInteraction.getChannel());
        assertEquals(1400, NativeInteraction.getVersionCode());
    }

    @Test
    public void alertDialogEvaluatesCallbackOnDismiss() {
        NativeInteraction.alertDialog("提示", "内容", "好的", "onClosed()");
        // The dialog is posted to the main thread, so the looper must run before the dialog
        // exists.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shown = shadowOf(dialog);
        assertEquals("提示", shown.getTitle().toString());
        assertEquals("内容", shown.getMessage().toString());
        assertEquals("好的", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        // Dismissing the dialog evaluates the callback script exactly once.
        assertEquals(1, scripts("onClosed()"));

        NativeInteraction.alertDialog("提示", "内容", "好的", "");
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // An empty callback sends nothing, so the JsBridge log still holds only the first script.
        assertEquals(1, ShadowLog.getLogsForTag("JsBridge").size());
    }

    @Test
    public void toastShowsText() {
        NativeInteraction.toast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveImageTitlesWithFileName() throws Exception {
        File img = new File(App.getContext().getFilesDir(), "b.png");
        FileOutputStream out = new FileOutputStream(img);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        NativeInteraction.saveImage(img.getAbsolutePath());
        ShadowContentResolver resolver = shadowOf(App.getContext().getContentResolver());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // The MediaStore insert takes its display name from the file name, here b.png.
        assertEquals("b.png", values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-normal-port-mdpi")
    public void phoneDisplay() {
        // 360dp by 780dp in portrait at mdpi is 360 by 780 pixels, and it is reported with the
        // longer side as the width.
        assertEquals("{\"width\":780,\"height\":360}", NativeInteraction.getScreenSize());
        assertFalse(NativeInteraction.isPad());
        // The tall 780:360 screen counts as full-screen and not as a pad; the xlarge 1024:768
        // screen below is the reverse.
        assertTrue(NativeInteraction.isFullScreenDevice());
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-xlarge-land-mdpi")
    public void tabletDisplay() {
        assertEquals("{\"width\":1024,\"height\":768}", NativeInteraction.getScreenSize());
        assertTrue(NativeInteraction.isPad());
        assertFalse(NativeInteraction.isFullScreenDevice());
    }

    @Test
    public void networkState() {
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A connected Wi-Fi network gives true and TYPE_WIFI; no active network gives false and
        // -1.
        assertTrue(NativeInteraction.isNetworkConnected());
        assertEquals(ConnectivityManager.TYPE_WIFI, NativeInteraction.getConnectedType());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NativeInteraction.isNetworkConnected());
        assertEquals(-1, NativeInteraction.getConnectedType());
    }

    @Test
    public void vibrateShortFor200ms() {
        NativeInteraction.vibrateShort();
        // The shadow vibrator records the requested duration, which is 200 ms for a short
        // vibration.
        assertEquals(200, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void packageListFromAssets() {
        // The list and its order come from the assets file that PkgListLoader reads.
        assertEquals(Arrays.asList("com.melnodex.bblearn", "com.melnodex.games.carbrand", "com.melnodex.games.figurecolor",
                "com.melnodex.games.dragon", "com.melnodex.games.seaanimalnew", "com.melnodex.games.decorate"),
                PkgListLoader.loadPackageList());
        // A truncated array parses to an empty list instead of throwing.
        assertTrue(JsonUtils.parseList("[\"a\",", String.class).isEmpty());
    }

    @Test
    public void adSwitchChannels() {
        // Channel lists are separated by '|', and an empty list matches no channel.
        assertTrue(AdSwitchChecker.containsChannel("b", "a|b"));
        assertFalse(AdSwitchChecker.containsChannel("c", "a|b"));
        assertFalse(AdSwitchChecker.containsChannel("a", ""));
        // Ads are allowed in the test configuration.
        assertTrue(AdSwitchChecker.isAdAllowed());
    }

    @Test
    public void vivoLogChecksPrefixedTag() {
        assertFalse(VivoLog.isLoggable("Player", Log.DEBUG));
        ShadowLog.setLoggable("_V_Player", Log.DEBUG);
        // VivoLog asks Log.isLoggable with the tag prefixed by "_V_", so only the prefixed tag's
        // level counts.
        assertTrue(VivoLog.isLoggable("Player", Log.DEBUG));
    }

    @Test
    public void endAndQuitGame() {
        NativeInteraction.endGame();
        assertTrue(game.isFinishing());
        NativeInteraction.quitGame();
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
