package com.tellenix.xingtiku.topic.modes;

import android.content.DialogInterface;

/** Not looking at the record of a submitted test closes the page. */
class ReviewCancelListener implements DialogInterface.OnClickListener {
    final DailyTrainingTestModePerformer performer;

    ReviewCancelListener(DailyTrainingTestModePerformer performer) {
        this.performer = performer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        performer.mActivity.finish();
    }
}
