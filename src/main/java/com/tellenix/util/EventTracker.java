package com.tellenix.util;

import java.util.Map;

/**
 * Usage statistics. No analytics service is linked, so events go to the log.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void onEvent(String eventId, Map<String, String> params) {
        AppLogger.info("EventTracker", eventId + " " + params);
    }
}
