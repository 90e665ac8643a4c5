/*
 * Sends exceptions to one global listener set through a static setter, and falls back to the
 * logger when none is set.
 */
package oblelio.android.cvplayer;

import oblelio.android.cvplayer.log.Logger;

public class PlayerErrorReporter {
    private static ErrorListener errorReporter;

    public static void reportError(Exception exception) {
        // Reading the field once means a listener cleared by another thread between the check and
        // the call cannot lead to a call on null.
        ErrorListener reporter = errorReporter;
        if (reporter != null) {
            reporter.reportException(exception);
        } else {
            Logger.error("CVPlayerManager", exception);
        }
    }

    public static void setErrorReporter(ErrorListener errorReporter) {
        PlayerErrorReporter.errorReporter = errorReporter;
    }

    public interface ErrorListener {
        void reportException(Exception exception);
    }
}
