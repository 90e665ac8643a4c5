/*
 * Launches the wrong-set mode performer with mode value 2, using the clicked view's context rather
 * than the stored activity.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import com.tellenix.xingtiku.topic.modes.WrongSetModePerformer;

class WrongSetModeTwoClickListener implements View.OnClickListener {
    final TopicWrongSetActivity activity;
    WrongSetModeTwoClickListener(TopicWrongSetActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        WrongSetModePerformer.start(view.getContext(), 2);
    }
}
