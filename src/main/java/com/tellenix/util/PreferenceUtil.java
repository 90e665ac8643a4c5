/*
 * Every read and write goes through preferences(), which opens the private file named by FILE on
 * the application context. The forms without a context take theirs from
 * AppComponent.getInstance().
 */
package com.tellenix.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellenix.contract.AppComponent;

/**
 * App settings in the default shared preferences file.
 */
public final class PreferenceUtil {
    static final String FILE = "app_preferences";

    private PreferenceUtil() {
    }

    static SharedPreferences preferences(Context context) {
        // The application context means every caller reaches the same file, whichever context it
        // passes.
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a following read
        // sees the value.
        preferences(context).edit().putBoolean(key, value).apply();
    }

    /** Context-less form, on the app's context. */
    public static String getString(String key, String defValue) {
        return preferences(AppComponent.getInstance().getContext()).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences(AppComponent.getInstance().getContext()).edit().putString(key, value).apply();
    }
}
