/*
 * Restart button of the exam finish dialog. Tapping it asks the exam performer's topic page host
 * to reset all answers, and the button's label is passed to the base class.
 */
package com.tellenix.xingtiku.topic.modes;

import android.view.View;

import com.tellenix.xingtiku.topic.ExamFinishDialog;

class RestartClickListener extends ExamFinishDialog.ButtonListener {

    RestartClickListener(ExamModePerformer performer, String string) {
        super(string);
        this.performer = performer;
    }


    final ExamModePerformer performer;

    @Override
    public void onClick(View v) {
        performer.topicPageHost.resetAnswers();
    }
}
