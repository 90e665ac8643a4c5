/*
 * Static helpers for the soft keyboard and for turning density-independent pixels into pixels; the
 * three hide methods all end in the same call.
 */
package com.tellenix.util.ui;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard and size helpers.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    /** Hides the soft keyboard of the focused view, if it is showing. */
    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view the decor view's window token is used, so the keyboard can still be
        // asked to hide.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.0 gives 20 px, while 0.3 dp at density 1.5
     * gives 0.45 and rounds to 0.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
