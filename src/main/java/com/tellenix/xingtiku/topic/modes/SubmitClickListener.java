/*
 * One object can serve both a view click and a dialog button, and either way it just calls the
 * performer's onSubmit, so the submit logic stays in the performer.
 */
package com.tellenix.xingtiku.topic.modes;

import android.content.DialogInterface;
import android.view.View;

/** Hands the performer's answers in, from a button or a dialog. */
class SubmitClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    final BaseTopicModePerformer performer;

    SubmitClickListener(BaseTopicModePerformer performer) {
        this.performer = performer;
    }

    @Override
    public void onClick(View v) {
        performer.onSubmit();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        performer.onSubmit();
    }
}
