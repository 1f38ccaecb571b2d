/*
 * Decides whether ads may show. If the build channel is not in the configured channel list, ads
 * are allowed at once. Otherwise they wait until two hours after the first launch of this version
 * code. The first launch time is stored in preferences, and the outcome is cached in a static
 * field.
 */
package com.melnodex.child.story.util;

import java.util.List;

import com.melnodex.base.util.PrefUtils;
import com.melnodex.child.story.BuildVariantConfig;

/**
 * 判断当前是否允许广告：
 * 渠道不在指定列表中时直接允许，否则要等首次启动后的试用期过去
 */
public class AdSwitchChecker {

    private static String firstTimeKeyPrefix = "first_time_";

    /**
     * Null until the first check; after that it holds the result for the life of the process.
     */
    private static Boolean cachedTrialExpired;

    public static boolean isAdAllowed() {
        boolean adChannel = containsChannel(BuildVariantConfig.UMENG_CHANNEL, "");

        if (!adChannel) {
            return true;
        }

        return isTrialExpired();
    }

    /**
     * 检查当前版本首次启动后的试用期（两小时）是否已过，结果会被缓存
     * 首次调用时记录首次启动时间
     *
     * @return true 表示试用期已过，false 表示仍在试用期内
     */
    private synchronized static boolean isTrialExpired() {
        // Once false is cached, it stays false until the process restarts, even after two hours
        // pass.
        if (cachedTrialExpired != null) {
            return cachedTrialExpired;
        }

        // The key includes VERSION_CODE, for example first_time_1400, so each new version gets its
        // own trial period.
        long firstTime = PrefUtils.getLong(firstTimeKeyPrefix + BuildVariantConfig.VERSION_CODE, 0L);
        long now = System.currentTimeMillis();
        // A zero value means no time is stored yet: this launch is recorded and counts as still in
        // the trial.
        if (firstTime == 0) {
            PrefUtils.putLong(firstTimeKeyPrefix + BuildVariantConfig.VERSION_CODE, now);
            cachedTrialExpired = false;
            return false;
        }

        // 1000 * 3600 * 2 is 7,200,000 ms, two hours, which fits in an int; at exactly two hours
        // the trial counts as over.
        if (now - firstTime >= 1000 * 3600 * 2) {
            cachedTrialExpired = true;
            return true;
        } else {
            cachedTrialExpired = false;
            return false;
        }
    }

    public static boolean isListEmpty(List<?> list) {
        // A null list counts as empty, the same as a list with size zero.
        return list == null || list.size() == 0;
    }

    public static boolean containsChannel(String channel, String channels) {
        if (PrivacyPolicy.isNullOrEmpty(channels)) {
            return false;
        }

        // The pipe is escaped because split takes a regex; for example "vivo|oppo" gives two
        // entries.
        String[] arr = channels.split("\\|");
        if (arr == null || arr.length == 0) {
            return false;
        }

        for (String iter : arr) {
            // Empty pieces, such as those from "a||b", are skipped.
            if (PrivacyPolicy.isNullOrEmpty(iter)) {
                continue;
            }

            // Matching is exact and case-sensitive; a null or empty list never matches.
            if (iter.equals(channel)) {
                return true;
            }
        }

        return false;
    }
}
