/*
 * Converts dp to pixels by screen density, rounded: 10 dp at density 2.75 gives 28.
 */
package com.tellenix.contract.util;

import android.content.Context;

/**
 * Screen measures.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
