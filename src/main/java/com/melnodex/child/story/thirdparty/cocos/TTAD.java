/*
 * Implements the ad contract with the com.bytedance open ad SDK. Each show call runs
 * AdSdkInitializer.init, creates a TTAdNative bound to AppActivity.Instance, builds an AdSlot and
 * loads an ad, which is shown from the cached callback and not the load callback. For the video
 * ad, the outcome goes back to the game as scripts run on the GL thread that call
 * window.videoEndCallback with true or false, or window.videoErrorCallback. Each end script clears
 * videoEndCallback after calling it, so one assignment on the script side is answered at most
 * once. initAD and showFullVideoAD do nothing.
 */
package com.melnodex.child.story.thirdparty.cocos;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.melnodex.video.ad.sdk.AdSdkInitializer;
import com.melnodex.video.config.AdConfig;

import org.cocos2dx.javascript.App;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class TTAD implements ADIml {

    private TTNativeExpressAd mTTAd;
    private TTRewardVideoAd mttRewardVideoAd;

    @Override
    public void initAD() {
    }

    @Override
    public void showInterAD() {
        // The SDK is initialised on every show call, before the ad manager is used.
        AdSdkInitializer.init(App.getContext());
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AppActivity.Instance);
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_INTER_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // Loads a full-screen video ad and shows it once it is cached. Errors are only logged
        // and the game is not told.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("err",code+message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Shown only once cached, under the GAME_GIFT_BONUS scene with no scene name; the
                // load callback does nothing.
                ttFullScreenVideoAd.showFullScreenVideoAd(AppActivity.Instance , TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
            }
        });
    }

    @Override
    public void showVideoAD() {
        AdSdkInitializer.init(App.getContext());

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AppActivity.Instance);
        //穿山甲广告位
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.TT_VIDEO_ID)//广告位id
                .build();
        // Any load error is passed to window.videoErrorCallback, if the script has defined one; no
        // end callback is called then.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                if(null != AppActivity.Instance) {
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {window.videoErrorCallback();}");
                        }
                    });
                }
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // The ad is shown only after its video is cached; onRewardVideoAdLoad does
                // nothing.
                showRewardVideoAd(ad);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    private void showRewardVideoAd(TTRewardVideoAd ad) {
        // Listeners are attached before the ad is shown at the end of this method, so they see
        // every event of this playback.
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                // Closing reports false; since each end script clears window.videoEndCallback,
                // whichever of close or reward verification runs first decides the result and the
                // later one finds no callback.
                if(null != AppActivity.Instance) {
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(false); window.videoEndCallback=null;}");
                        }
                    });
                }
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {
                // A playback error reaches the game through videoErrorCallback, which is left in
                // place and not cleared.
                if(null != AppActivity.Instance) {
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {window.videoErrorCallback();}");
                        }
                    });
                }
            }

            //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                // A verified reward reports true and an unverified one false; amount, name and
                // error details are not passed on.
                if (rewardVerify) {
                    if(null != AppActivity.Instance) {
                        AppActivity.Instance.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(true); window.videoEndCallback=null;}");
                            }
                        });
                    }
                }else {
                    if(null != AppActivity.Instance) {
                        AppActivity.Instance.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(false); window.videoEndCallback=null;}");
                            }
                        });
                    }
                }
            }

            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
        // Download events for app-install ads are received and ignored.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });

        // Shown under CUSTOMIZE_SCENES with the scene name "scenes_test".
        ad.showRewardVideoAd(AppActivity.Instance, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
    }

    @Override
    public void showFullVideoAD() {

    }
}
