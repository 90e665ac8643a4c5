package com.tellenix.xingtiku.topic.modes;

import android.content.DialogInterface;

/** Giving up a timed-out test closes the page without handing in. */
class AbandonClickListener implements DialogInterface.OnClickListener {
    final DailyTrainingTestModePerformer performer;

    AbandonClickListener(DailyTrainingTestModePerformer performer) {
        this.performer = performer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        performer.mActivity.finish();
    }
}
