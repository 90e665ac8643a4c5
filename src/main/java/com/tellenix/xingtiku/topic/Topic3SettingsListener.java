/*
 * Applies choices from the topic settings popup to the activity: full screen, text scale,
 * brightness and day or night theme, saving full screen and scale in preferences.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.util.PreferenceUtil;

class Topic3SettingsListener implements TopicSettingCallback {
    final Topic3Activity activity;
    Topic3SettingsListener(Topic3Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onDismiss() {
        // onDismiss flips full screen rather than closing anything; the toggled value is applied,
        // then saved under isFullScreenOpen.
        activity.fullScreen = !activity.fullScreen;
        activity.manualFullScreen(activity.fullScreen);
        PreferenceUtil.putBoolean(activity.mActivity, "isFullScreenOpen", activity.fullScreen);
    }

    @Override
    public void onScaleChanged(float scale) {
        activity.textScale = scale;
        // apply writes the preference in the background, while the in-memory textScale is already
        // set for the refresh.
        activity.getPreferences().edit().putFloat("topic_text_scale", scale).apply();
        activity.refreshTextScale();
    }

    @Override
    public void onSelected(int brightness) {
        activity.setBrightness(brightness);
    }

    @Override
    public void onReset() {
        // Reset switches night mode over. The theme is refreshed afterwards.
        boolean nightMode = !activity.isNightMode();
        activity.dayNightHelper.setNightMode(nightMode);
        activity.refreshTheme();
    }
}
