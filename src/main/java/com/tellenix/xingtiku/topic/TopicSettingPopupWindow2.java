/*
 * Thin subclass that only forwards its constructor arguments to BaseTopicSettingPopup; the
 * package-private constructor limits creation to this package.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;

public class TopicSettingPopupWindow2 extends BaseTopicSettingPopup {
    TopicSettingPopupWindow2(Context context, String title, int max, int step, int defaultBrightness, int defaultTextScale, int defaultColor) {
        super(context, title, max, step, defaultBrightness, defaultTextScale, defaultColor);
    }
}
