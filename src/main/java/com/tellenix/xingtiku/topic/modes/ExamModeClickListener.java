package com.tellenix.xingtiku.topic.modes;

import android.view.View;

import com.tellenix.xingtiku.topic.ExamFinishDialog;

class ExamModeClickListener extends ExamFinishDialog.ButtonListener {

    ExamModeClickListener(ExamModePerformer examModePerformer, String notAnsweredQuestionHint) {
        // The unanswered-question hint goes to the base listener; a click closes the host page.
        super(notAnsweredQuestionHint);
        this.performer = examModePerformer;
    }

    final ExamModePerformer performer;

    @Override
    public void onClick(View v) {
        performer.topicPageHost.closePage();
    }
}
