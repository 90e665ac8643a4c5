package com.tellenix.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Formats numbers and coloured text for display.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /**
     * Masks the middle four digits of an 11-digit phone number: 13812345678 -> 138****5678.
     * Other text is returned unchanged.
     */
    public static String format(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Counts above 9999 are shown in ten-thousands: 12345 -> 1.2万.
     */
    public static String format(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.CHINA, "%.1f万", count / 10000f);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static CharSequence colorSpan(String text, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence getColoredText(String text, int color) {
        return colorSpan(text, color);
    }
}
