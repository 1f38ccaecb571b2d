/*
 * Builds privacy and user-policy URLs by adding a suffix to fixed prefixes. For the privacy URL,
 * the app's package name is checked against three groups of entries in a fixed order, and the
 * first group with a match picks the prefix. With no match, the default prefix is used with the
 * full package name.
 */
package com.melnodex.child.story.util;

import android.content.Context;

public class PrivacyPolicy {

    /**
     * AdSwitchChecker also uses this check for its channel strings.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || EMPTY.equals(str);
    }

    public static final String YOU_LIANG_URL = "http://www.policy-cdn.example/app_privacy/privacy_policy_north.html?pkg=";
    public static final String USER_URL ="http://www.policy-cdn.example/app_privacy/usr_policy_north.html?pkg=";

    public static final String GOOGLE_URL = "http://www.policy-cdn.example/privacy/privacy_policy_north.html?pkg=";
    public static final String EMPTY = "";

    public static final String TONGLE_URL = "http://www.policy-cdn.example/app_privacy/privacy_policy_east.html?pkg=";
    public static final String QILIANG_URL = "http://www.policy-cdn.example/app_privacy/privacy_policy_south.html?pkg=";
    public static final String NIANHUA_URL = "http://www.policy-cdn.example/app_privacy/privacy_policy_west.html?pkg=";

    public static final String[] TONG_LE_ARR = new String[]{"", "",
            "", "", "",
            "", "", "",
            "", "", "",
            "", ""};

    public static final String[] QILIANG_ARR = new String[]{""};

    public static final String[] NIANHUA_ARR = new String[]{"", ""};

    /**
     * Each group is checked in order, and an entry matches if it is a substring of the package
     * name; the first match returns that group's prefix plus the matched entry, not the full name.
     */
    public static String getPrivacyUrl(Context context) {
        String pkgName = context.getPackageName();

        for (int i = 0; i < TONG_LE_ARR.length; i++) {
            if (pkgName.contains(TONG_LE_ARR[i])) {
                return TONGLE_URL + TONG_LE_ARR[i];
            }
        }

        for (int i = 0; i < QILIANG_ARR.length; i++) {
            if (pkgName.contains(QILIANG_ARR[i])) {
                return QILIANG_URL + QILIANG_ARR[i];
            }
        }

        for (int i = 0; i < NIANHUA_ARR.length; i++) {
            if (pkgName.contains(NIANHUA_ARR[i])) {
                return NIANHUA_URL + NIANHUA_ARR[i];
            }
        }

        return YOU_LIANG_URL + pkgName;
    }

    /**
     * Always uses one prefix plus the full package name, with no group lookup.
     */
    public static String getUserPolicyUrl(Context context) {
        String pkgName = context.getPackageName();
        return USER_URL + pkgName;
    }

}
