/*
 * Records in SharedPreferences whether a user has already rated a live class, keyed by user name
 * and live id. Lookups default to not rated.
 */
package com.tellenix.bokecc_live_new.activity;

import android.content.Context;

/**
 * Remembers on the device which user has rated which live class.
 */
class EvaluationStore {
    private static final String PREFS = "live_evaluation";

    static boolean isEvaluated(Context context, String username, String liveId) {
        // The key is username + "_" + liveId, and an unknown key reads as false.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(username + "_" + liveId, false);
    }

    static void markEvaluated(Context context, String username, String liveId) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(username + "_" + liveId, true).apply();
    }
}
