/*
 * Maps a game's package name to a slot that holds a feedback id and an ad id. Known package names
 * match exactly, and an empty or unknown name falls back to Null.
 */
package com.melnodex.child.story.util;

import com.melnodex.common.text.StringUtils;

public enum GameAdSlot {

    Null(301, "10010"),         // 空对象或不能识别的包名会取这个默认值
    CarBrand(302, "10001"),
    BBLearn(303,"10006"),
    FigureColor(304, "10002"),
    Dragon(305,  "10004"),
    SeaAnimal(306,  "10007"),
    /**
     * Shares its ad id with Null but has its own feedback id, 307.
     */
    Decorate(307,   "10010");

    private int mFeedbackId;
    private String mAdId;

    GameAdSlot(int feedbackId, String adId) {
        this.mFeedbackId = feedbackId;
        this.mAdId = adId;
    }

    /**
     * Uses exact, case-sensitive string matching, so a package with a different suffix falls back
     * to Null.
     */
    public static GameAdSlot parse(String packageName) {
        if (StringUtils.isEmpty(packageName)) {
            return Null;
        }

        switch (packageName) {
            case "com.melnodex.bblearn": {
                return BBLearn;
            }

            case "com.melnodex.games.carbrand": {
                return CarBrand;
            }

            case "com.melnodex.games.figurecolor": {
                return FigureColor;
            }

            case "com.melnodex.games.dragon": {
                return Dragon;
            }

            case "com.melnodex.games.seaanimalnew": {
                return SeaAnimal;
            }

            case "com.melnodex.games.decorate": {
                return Decorate;
            }

            default: {
                break;
            }
        }

        return Null;
    }

    public int getFeedbackId() {
        return mFeedbackId;
    }

    public String getAdId() {
        return mAdId;
    }
}
