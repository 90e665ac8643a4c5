/*
 * Static entry points only; the private constructor prevents instances.
 */
package com.tellenix.xingtiku.topic.modes;

import android.content.Context;

import com.tellenix.xingtiku.topic.TopicWrongSetActivity;

/** Screens the question modes lead to. */
public final class ModesNavigator {
    private ModesNavigator() {
    }

    public static void startWrongAnswers(Context context) {
        TopicWrongSetActivity.start(context);
    }
}
