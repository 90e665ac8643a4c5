package com.tellenix.bokecc_live_new.activity;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread 30 minutes before the live ends and asks the room, through the view
 * model, to show the evaluation prompt.
 */
class EvaluateTask extends TimerTask {
    final LiveActivity activity;

    EvaluateTask(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewModel.liveCommand.postValue(LiveViewModel.LiveCommand.SHOW_EVALUATE);
    }
}
