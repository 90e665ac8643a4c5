package com.tellenix.xingtiku.topic.modes;

import com.tellenix.ui.view.Anticlockwise;

/** The countdown ran out: the time-up dialog offers to hand in or give up. */
class TimeAntiRunningListener implements Anticlockwise.OnTimeAntiRunningListener {
    final DailyTrainingTestModePerformer performer;

    TimeAntiRunningListener(DailyTrainingTestModePerformer performer) {
        this.performer = performer;
    }

    @Override
    public void onTimeComplete() {
        performer.showTimeUpDialog();
    }
}
