/*
 * Ad contract: initialise, then show interstitial, video or full-screen video ads.
 */
package com.melnodex.child.story.thirdparty.cocos;

public interface ADIml {

    public void initAD();

    /**
     * 显示插屏
     */
    public void showInterAD();

    public void showVideoAD();

    public void showFullVideoAD();
}
