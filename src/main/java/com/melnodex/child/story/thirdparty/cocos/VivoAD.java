/*
 * Serves vivo interstitial and reward video ads to the game, building a fresh ad object for each
 * request and showing it as soon as the SDK reports it ready. Reward results go back as JavaScript
 * snippets that evalOnGLThread hands to Cocos2dxJavascriptJavaBridge. A full-screen video request
 * takes the interstitial path. Loads tried before initAD fail, and for a reward video that failure
 * reaches the game as videoErrorCallback.
 */
package com.melnodex.child.story.thirdparty.cocos;

import com.melnodex.child.story.util.AdSwitchChecker;
import com.melnodex.video.config.AdConfig;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.AdParams;
import com.vivo.mobilead.unified.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.javascript.App;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import vivo.log.VivoLog;

/**
 * Ad backend on vivo's ad SDK. Reward results reach the game with the same scripts as TTAD,
 * evaluated on the GL thread. Every load first asks AdSwitchChecker whether ads are allowed.
 */
public class VivoAD implements ADIml {

    private static final String TAG = "VivoAD";

    /**
     * The ads are held in fields so that each listener's onAdReady can reach its ad object; every
     * request replaces the previous one.
     */
    private UnifiedVivoInterstitialAd interstitialAd;
    private UnifiedVivoRewardVideoAd rewardVideoAd;

    @Override
    public void initAD() {
        VivoAdManager.getInstance().init(App.getInstance(), AdConfig.VIVO_MEDIA_ID);
    }

    @Override
    public void showInterAD() {
        // When ads are switched off, an interstitial request is dropped and nothing is reported to
        // the game.
        if (!AdSwitchChecker.isAdAllowed()) {
            return;
        }
        interstitialAd = new UnifiedVivoInterstitialAd(AppActivity.Instance, new AdParams.Builder(AdConfig.VIVO_INTER_ID).build(), new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                interstitialAd.showAd();
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                VivoLog.e(TAG, "interstitial " + error.getCode() + " " + error.getMsg());
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void showVideoAD() {
        if (!AdSwitchChecker.isAdAllowed()) {
            // The game still receives videoErrorCallback when ads are switched off, so a blocked
            // reward request is answered the same way as a failed load.
            evalOnGLThread("if(window.videoErrorCallback) {window.videoErrorCallback();}");
            return;
        }
        rewardVideoAd = new UnifiedVivoRewardVideoAd(AppActivity.Instance, new AdParams.Builder(AdConfig.VIVO_VIDEO_ID).build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                // The ad is shown as soon as it finishes loading, on the same activity that loaded
                // it.
                rewardVideoAd.showAd(AppActivity.Instance);
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                VivoLog.e(TAG, "reward video " + error.getCode() + " " + error.getMsg());
                // Each script first checks that the window callback exists, so it does nothing
                // when the game has not set one.
                evalOnGLThread("if(window.videoErrorCallback) {window.videoErrorCallback();}");
            }

            @Override
            public void onAdShow() {
            }

            // As in TTAD, the first result clears the callback, so a close after a verified reward
            // reports nothing.
            @Override
            public void onRewardVerify() {
                evalOnGLThread("if(window.videoEndCallback) {window.videoEndCallback(true); window.videoEndCallback=null;}");
            }

            @Override
            public void onAdClose() {
                // If onRewardVerify has not run first, this passes false to videoEndCallback.
                evalOnGLThread("if(window.videoEndCallback) {window.videoEndCallback(false); window.videoEndCallback=null;}");
            }
        });
        rewardVideoAd.loadAd();
    }

    @Override
    public void showFullVideoAD() {
        // No separate full-screen unit is used; the request goes through showInterAD, including
        // its ad-switch check.
        showInterAD();
    }

    private void evalOnGLThread(final String script) {
        // Without an AppActivity the script is dropped silently; otherwise it is queued to the GL
        // thread, which is the thread where cocos2d-x evaluates JavaScript.
        if (null != AppActivity.Instance) {
            AppActivity.Instance.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
        }
    }
}
