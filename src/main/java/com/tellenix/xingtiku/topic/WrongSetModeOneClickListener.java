/*
 * Launches the wrong-set mode performer with mode value 1, using the clicked view's context rather
 * than the stored activity.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import com.tellenix.xingtiku.topic.modes.WrongSetModePerformer;

class WrongSetModeOneClickListener implements View.OnClickListener {
    final TopicWrongSetActivity activity;
    WrongSetModeOneClickListener(TopicWrongSetActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        WrongSetModePerformer.start(view.getContext(), 1);
    }
}
