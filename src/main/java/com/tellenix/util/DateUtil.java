package com.tellenix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers: formats millisecond timestamps with a pattern, and compares yyyy-MM-dd date
 * strings with today.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * True when at least {@code days} days lie between the given date and today, or when the date
     * is empty or unreadable (nothing recorded yet).
     */
    public static boolean isDaysPassed(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date then = format.parse(date);
            Date today = format.parse(format.format(new Date()));
            return TimeUnit.MILLISECONDS.toDays(today.getTime() - then.getTime()) >= days;
        } catch (ParseException | NullPointerException e) {
            return true;
        }
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatDate(long time, String pattern) {
        return format(time, pattern);
    }
}
