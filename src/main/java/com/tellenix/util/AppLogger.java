/*
 * Wraps android.util.Log so that callers can pass a tag string or the logging class, whose simple
 * name becomes the tag. The three error forms all end in logError.
 */
package com.tellenix.util;

import android.util.Log;

/**
 * App-wide logging. Tags may be given as a String or as the class that logs.
 */
public final class AppLogger {

    private AppLogger() {
    }

    private static String tag(Object tag) {
        // Any other object, null included, becomes its String.valueOf text, so a null tag logs as
        // "null".
        return tag instanceof Class ? ((Class<?>) tag).getSimpleName() : String.valueOf(tag);
    }

    public static void log(Object tag, Object message) {
        // A Throwable message is logged at warn level with its stack trace instead of as text.
        if (message instanceof Throwable) {
            Log.w(tag(tag), (Throwable) message);
        } else {
            Log.d(tag(tag), String.valueOf(message));
        }
    }

    public static void logDebug(Object tag, String message) {
        Log.d(tag(tag), message);
    }

    public static void debug(Object tag, String message) {
        Log.d(tag(tag), String.valueOf(message));
    }

    public static void info(Object tag, String message) {
        Log.i(tag(tag), message);
    }

    public static void logError(Object tag, Throwable e) {
        Log.e(tag(tag), String.valueOf(e), e);
    }

    public static void logException(Object tag, Throwable e) {
        logError(tag, e);
    }

    public static void error(Object tag, Throwable e) {
        logError(tag, e);
    }
}
