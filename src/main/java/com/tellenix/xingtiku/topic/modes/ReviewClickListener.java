/*
 * Review button of the exam finish dialog. It switches the exam to REVIEW, which makes the answer
 * card show right and wrong marks, and it stops and hides the timer if one exists.
 */
package com.tellenix.xingtiku.topic.modes;

import android.view.View;

import com.tellenix.xingtiku.topic.ExamFinishDialog;

class ReviewClickListener extends ExamFinishDialog.ButtonListener {
    final ExamModePerformer performer;

    ReviewClickListener(ExamModePerformer performer, String string) {
        super(string);
        this.performer = performer;
    }

    @Override
    public void onClick(View v) {
        performer.state = ExamModePerformer.ExamState.REVIEW;
        if (performer.timer != null) {
            performer.timer.stop();
            performer.timer.setVisibility(View.GONE);
        }
    }
}
