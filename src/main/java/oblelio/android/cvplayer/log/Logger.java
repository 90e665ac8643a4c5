/*
 * Thin static wrapper over android.util.Log: info under a fixed or given tag, plus debug and
 * error, with error logging the exception's stack trace.
 */
package oblelio.android.cvplayer.log;

import android.util.Log;

/**
 * Log of the player (tag "CVPlayer" unless given).
 */
public final class Logger {
    private static final String TAG = "CVPlayer";

    private Logger() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * String.valueOf turns a null exception message into the text "null".
     */
    public static void error(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
