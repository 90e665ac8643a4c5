/*
 * A dialog button handler that calls the subscriber's performer's onSubmit again, running the
 * whole hand-in path from the start.
 */
package com.tellenix.xingtiku.topic.modes;

import android.content.DialogInterface;

/** 重新提交: hands the test in again. */
class RetrySubmitListener implements DialogInterface.OnClickListener {
    final DailyTrainSubmitSubscriber subscriber;

    RetrySubmitListener(DailyTrainSubmitSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        subscriber.performer.onSubmit();
    }
}
