/*
 * Positive-button handler for the alert shown when a score submission fails. It goes through the
 * subscriber to its ResultPageLauncher and runs showScoreDialog again.
 */
package com.tellenix.xingtiku.topic.modes;

import android.content.DialogInterface;

/**
 * 重试上传答案的回调
 */
class RetryClickListener implements DialogInterface.OnClickListener {
    final ScoreSubmitSubscriber owner;

    RetryClickListener(ScoreSubmitSubscriber scoreSubmitSubscriber) {
        this.owner = scoreSubmitSubscriber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.showScoreDialog();
    }
}
