/*
 * Exercises the ad entry points of NativeInteraction against AppActivity under Robolectric and
 * judges the outcomes by log lines. Scripts sent to the game appear under the JsBridge tag, and ad
 * displays appear under SDK tags. The tests cover the default vivo backend, a swapped-in TTAD
 * backend, and banner placement.
 */
package com.melnodex.child.story.thirdparty.cocos;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    private final ADIml vivo = NativeInteraction.adIml;
    private AppActivity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void restoreBackend() {
        NativeInteraction.adIml = vivo;
    }

    /**
     * Counts the log entries of a tag whose message contains part.
     */
    private static int logs(String tag, String part) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void vivoRewardVideoEndsWithReward() {
        assertTrue(NativeInteraction.adIml instanceof VivoAD);
        NativeInteraction.initAD();
        NativeInteraction.showVideoAD();
        // With initAD done, the reward arrives once as videoEndCallback(true), and no error script
        // is sent.
        assertEquals(1, logs("JsBridge", "videoEndCallback(true)"));
        assertEquals(0, logs("JsBridge", "videoErrorCallback"));
    }

    @Test
    public void vivoRewardVideoFailsBeforeInit() {
        // There is no initAD here, so the load fails and exactly one error script is sent.
        NativeInteraction.showVideoAD();
        assertEquals(1, logs("JsBridge", "videoErrorCallback"));
        assertEquals(0, logs("JsBridge", "videoEndCallback"));
    }

    @Test
    public void vivoInterstitialShows() {
        NativeInteraction.initAD();
        NativeInteraction.showInterAD();
        assertEquals(1, logs("VivoInterstitial", "shown"));
    }

    @Test
    public void ttBackendShowsAds() {
        NativeInteraction.adIml = new TTAD();
        // TTAD reports the reward without any initAD call in this test.
        NativeInteraction.showVideoAD();
        assertEquals(1, logs("JsBridge", "videoEndCallback(true)"));
        NativeInteraction.showInterAD();
        assertEquals(1, logs("TTFullScreenVideoAd", "shown"));
    }

    @Test
    public void bannerShowsAtPixels() {
        DisplayMetrics dm = game.getResources().getDisplayMetrics();
        ViewGroup content = game.findViewById(android.R.id.content);
        NativeInteraction.showADBanner(true, 0.5f, 0.9f);
        View tt = content.getChildAt(content.getChildCount() - 1);
        // Fractional arguments are scaled by the screen size; for example, 0.5 on a
        // 1080-pixel-wide screen gives x = 540.
        assertEquals((int) (dm.widthPixels * 0.5f), (int) tt.getX());
        assertEquals((int) (dm.heightPixels * 0.9f), (int) tt.getY());

        NativeInteraction.initAD();
        NativeInteraction.showADBanner(false, 10, 20);
        View vivoBanner = content.getChildAt(content.getChildCount() - 1);
        // Whole-number arguments land as given, and the new vivo banner replaces the TT one, which
        // is detached.
        assertTrue(vivoBanner != tt && tt.getParent() == null);
        assertEquals(10, (int) vivoBanner.getX());
        assertEquals(20, (int) vivoBanner.getY());
    }
}
