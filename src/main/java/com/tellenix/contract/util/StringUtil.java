package com.tellenix.contract.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Text helpers for display.
 */
public final class StringUtil {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private StringUtil() {
    }

    /**
     * The whole text in one colour.
     */
    public static SpannableString dye(CharSequence text, @ColorInt int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString dye(Context context, CharSequence text, @ColorRes int colorRes) {
        return dye(text, ContextCompat.getColor(context, colorRes));
    }

    /**
     * 12345 gives "1.2万"; numbers under ten thousand stay as they are.
     */
    public static String formatNumberByChinese(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return String.format(Locale.CHINA, "%.1f万", number / 10000f);
    }

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A duration as "mm:ss" (minutes may pass 59).
     */
    public static String formatTimeToMS(TimeUnit unit, long duration) {
        long seconds = unit.toSeconds(duration);
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNum(String text) {
        return text != null && PHONE.matcher(text).matches();
    }
}
