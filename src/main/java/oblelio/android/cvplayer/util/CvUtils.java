/*
 * Static helpers for the player's UI: dp-to-pixel conversion, clock-style time text, string
 * lookup, and switching a window between full screen, immersive and normal system-bar states. None
 * of the helpers keep state, and the window helpers act directly on the given Window or its decor
 * view.
 */
package oblelio.android.cvplayer.util;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

public final class CvUtils {
    private CvUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast truncates rounds to the nearest pixel. For example, 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** mm:ss, or h:mm:ss from one hour on. */
    public static String formatTime(long millis) {
        // Negative input clamps to zero, and the division drops the sub-second part. For example,
        // 3,723,999 ms gives 3723 s, so h 1, m 2, s 3, which prints as 1:02:03.
        long seconds = Math.max(millis, 0) / 1000;
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /** true: leave full screen (show the status bar); false: full screen. */
    public static void setFullScreenFlag(Window window, boolean showStatusBar) {
        if (showStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setImmersiveMode(Window window) {
        // The LAYOUT_ flags let content lie behind the bars, the HIDE and FULLSCREEN flags remove
        // the bars, and IMMERSIVE_STICKY shows them only briefly after a swipe.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void clearImmersiveMode(Window window) {
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this drops every flag that setImmersiveMode set, in
        // one call.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
