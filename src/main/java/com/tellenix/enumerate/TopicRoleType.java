package com.tellenix.enumerate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Access role of a chapter or test, as written in the "role" attribute of the chapter tree.
 * Share-to-unlock counts are kept per chapter id in the preferences file "TopicShareCount".
 */
public enum TopicRoleType {
    Free("free", "免费"), Default("default", ""), VIP("vip", "VIP"), Taste("taste", "体验"),
    Share("share", "分享"), Pay("pay", "付费");

    private static final String PREFS = "TopicShareCount";
    private final String role;
    private final String valueStr;

    TopicRoleType(String role, String valueStr) {
        this.role = role;
        this.valueStr = valueStr;
    }

    public String getValueStr() {
        return valueStr;
    }

    /** An unknown or empty role is {@link #Default}. */
    public static TopicRoleType convertTopicRole(String role) {
        for (TopicRoleType type : values()) {
            if (type.role.equalsIgnoreCase(role == null ? "" : role.trim())) {
                return type;
            }
        }
        return Default;
    }

    public static int getShareCountInsp(Context context, int chapterId) {
        return prefs(context).getInt(String.valueOf(chapterId), 0);
    }

    public static void plusShareCount(Context context, String chapterId) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(chapterId, prefs.getInt(chapterId, 0) + 1).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
