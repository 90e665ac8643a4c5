/*
 * Starts the redo of not-yet-mastered wrong questions when its button on the wrong-question book
 * screen is tapped.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import com.tellenix.xingtiku.topic.modes.WrongSetModePerformer;

/** Redo the questions not mastered yet (未掌握). */
class NotHandleClickListener implements View.OnClickListener {
    final TopicWrongSetActivity activity;

    NotHandleClickListener(TopicWrongSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Starts the redo from the tapped view's context with argument 0, the same call
        // WrongSetItemClickListener makes for a section.
        WrongSetModePerformer.start(view.getContext(), 0);
    }
}
