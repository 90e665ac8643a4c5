/*
 * Calls setSubmitted(true), which marks the page's record submitted, hides a submit button if the
 * performer has one and reapplies the default answer display.
 */
package com.tellenix.xingtiku.topic.modes;

import android.content.DialogInterface;

/** The submitted test's record: every answer is shown. */
class ReviewOkListener implements DialogInterface.OnClickListener {
    final DailyTrainingTestModePerformer performer;

    ReviewOkListener(DailyTrainingTestModePerformer performer) {
        this.performer = performer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        performer.setSubmitted(true);
    }
}
