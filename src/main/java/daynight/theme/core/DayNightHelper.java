package daynight.theme.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Day/night theme of one screen family: the choice is kept in preferences, applied with
 * {@link #applyTheme()} (before the content is created) and switched with
 * {@link #setNightMode(boolean)}, which applies the new theme and tells the listener.
 */
public class DayNightHelper {
    private static final String FILE = "day_night";
    private static final String KEY_NIGHT = "night_mode";

    private final Activity activity;
    private final int dayTheme;
    private final int nightTheme;
    private final OnThemeChangedListener listener;

    public DayNightHelper(Activity activity, int dayTheme, int nightTheme, OnThemeChangedListener listener) {
        this.activity = activity;
        this.dayTheme = dayTheme;
        this.nightTheme = nightTheme;
        this.listener = listener;
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public boolean isNightMode() {
        return preferences().getBoolean(KEY_NIGHT, false);
    }

    public void applyTheme() {
        activity.setTheme(isNightMode() ? nightTheme : dayTheme);
    }

    public void setNightMode(boolean nightMode) {
        preferences().edit().putBoolean(KEY_NIGHT, nightMode).apply();
        applyTheme();
        if (listener != null) {
            listener.onThemeChanged(nightMode);
        }
    }

    public interface OnThemeChangedListener {
        void onThemeChanged(boolean nightMode);
    }
}
