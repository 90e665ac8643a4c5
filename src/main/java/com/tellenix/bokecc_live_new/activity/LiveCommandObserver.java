package com.tellenix.bokecc_live_new.activity;

import android.content.res.Configuration;
import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Shows the evaluation prompt in the current orientation, or drops the evaluate entries and the
 * pending prompt when the server already has the user's rating.
 */
class LiveCommandObserver implements Observer<LiveViewModel.LiveCommand> {
    final LiveActivity activity;

    LiveCommandObserver(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(LiveViewModel.LiveCommand command) {
        if (command == LiveViewModel.LiveCommand.SHOW_EVALUATE) {
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                activity.portaitViewManager.showEvaluateDialog();
            } else {
                activity.landscapeViewManager.showEvaluateDialog();
            }
        } else {
            activity.evaluateTask.cancel();
            activity.setEvaluateVisibility(View.GONE);
            activity.landscapeViewManager.setEvaluateVisibility(View.GONE);
        }
    }
}
