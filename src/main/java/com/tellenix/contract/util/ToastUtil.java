package com.tellenix.contract.util;

import android.content.Context;
import android.widget.Toast;

import com.tellenix.contract.AppComponent;

/**
 * Short messages at the bottom of the screen. The forms without a context use the app's.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        show(context, message, false);
    }

    public static void show(Context context, String message, boolean longDuration) {
        Toast.makeText(context.getApplicationContext(), message,
                longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * @param duration {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     */
    public static void show(String message, int duration) {
        Toast.makeText(AppComponent.getInstance().getContext(), message, duration).show();
    }

    public static void show(String message, boolean longDuration) {
        show(AppComponent.getInstance().getContext(), message, longDuration);
    }

    public static void showToast(String message, boolean longDuration) {
        show(message, longDuration);
    }
}
