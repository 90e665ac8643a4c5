package com.tellenix.xingtiku.topic;

import daynight.theme.core.DayNightHelper;

/** Redraws the question page in the new day/night theme. */
class TopicThemeListener implements DayNightHelper.OnThemeChangedListener {
    final Topic3Activity activity;

    TopicThemeListener(Topic3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onThemeChanged(boolean nightMode) {
        activity.refreshTheme();
    }
}
