/*
 * Hosts the cocos2d-x game and adds native features around it: a rest timer that opens
 * LockActivity after the chosen screen time, exit methods, and one positioned banner ad from
 * either the TT or the vivo SDK. onCreate publishes the activity in the static Instance field,
 * which other classes use to reach it. The timer counts only foreground time, because onResume
 * posts it and onPause cancels it. Banner work runs on the UI thread and replaces any earlier
 * banner.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.melnodex.child.story.parent.LockActivity;
import com.melnodex.child.story.util.AdSwitchChecker;
import com.melnodex.child.story.util.TimeLimitPrefs;
import com.melnodex.video.ad.sdk.AdSdkInitializer;
import com.melnodex.video.config.AdConfig;
import com.vivo.mobilead.unified.AdParams;
import com.vivo.mobilead.unified.VivoAdError;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.List;

import vivo.log.VivoLog;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Set in onCreate and never cleared here; it is null before the first onCreate.
     */
    public static AppActivity Instance;

    private final Handler restHandler = new Handler();
    /**
     * The banner currently on screen, kept so that placeBanner can detach it before adding a
     * replacement.
     */
    private View bannerView;

    /** 达到屏幕使用时长后弹出休息锁屏 */
    private final Runnable restLock = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(AppActivity.this, LockActivity.class);
            // isAuto marks the lock as opened by the timer; LockActivity then shows the rest
            // title.
            intent.putExtra("isAuto", true);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TEN_MINS、TWENTY_MINS、THIRTY_MINS 分别为 0、1、2，对应 10、20、30 分钟，回到前台重新计时
        long minutes = (TimeLimitPrefs.getTimeLimit() + 1) * 10L;
        // The full delay starts again on every resume, so time spent away from the game is not
        // counted.
        restHandler.postDelayed(restLock, minutes * DateUtils.MINUTE_IN_MILLIS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this removal, a paused game could still open the lock, and the next onResume
        // would post a second timer.
        restHandler.removeCallbacks(restLock);
    }

    public void endGame() {
        finish();
    }

    public void quitGame() {
        finishAffinity();
        // finishAffinity closes this task's activities, then killProcess ends the whole process.
        Process.killProcess(Process.myPid());
    }

    /**
     * 广告允许时在 (x, y) 像素处显示横幅，同一时间只有一个横幅，再次调用会替换并移动它
     */
    public void showBanner(final boolean isTT, final int x, final int y) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The ad switch is checked when the runnable runs on the UI thread, not at the
                // moment of the call.
                if (!AdSwitchChecker.isAdAllowed()) {
                    return;
                }
                if (isTT) {
                    // TTAdSdk is initialized again before each TT banner load.
                    AdSdkInitializer.init(App.getContext());
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId(AdConfig.TT_BANNER_ID)
                            .build();
                    TTAdSdk.getAdManager().createAdNative(AppActivity.this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            VivoLog.e("AppActivity", "banner " + code + message);
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            // Only the first ad of the batch is used, and it is rendered before
                            // its view is placed.
                            TTNativeExpressAd ad = ads.get(0);
                            ad.render();
                            placeBanner(ad.getExpressAdView(), x, y);
                        }
                    });
                } else {
                    new UnifiedVivoBannerAd(AppActivity.this, new AdParams.Builder(AdConfig.VIVO_BANNER_ID).build(), new UnifiedVivoBannerAdListener() {
                        @Override
                        public void onAdReady(View view) {
                            placeBanner(view, x, y);
                        }

                        @Override
                        public void onAdFailed(VivoAdError error) {
                            VivoLog.e("AppActivity", "banner " + error.getMsg());
                        }
                    }).loadAd();
                }
            }
        });
    }

    /**
     * Coordinates are raw pixels applied with setX and setY. The previous banner is removed from
     * its parent first, so at most one banner is attached.
     */
    private void placeBanner(View view, int x, int y) {
        if (bannerView != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = view;
        view.setX(x);
        view.setY(y);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
