/*
 * Records a TikuList event with an empty parameter map. It returns early and records nothing when
 * stats are turned off in the app config.
 */
package com.tellenix.xingtiku.topic.legacy;

import com.tellenix.global.AppConfig;
import com.tellenix.util.EventTracker;

import java.util.HashMap;

class TikuListStatsRunnable implements Runnable {
    final PapersActivity activity;

    TikuListStatsRunnable(PapersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppConfig.getInstance().isStatsDisabled()) {
            return;
        }
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        EventTracker.onEvent("TikuList", stringStringHashMap);
    }
}
