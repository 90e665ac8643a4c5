/*
 * RxJava Action0 that calls the activity's dismissLoading when run. The point where it runs is
 * decided by the stream it is attached to.
 */
package com.tellenix.xingtiku.topic;

import rx.functions.Action0;

class ShoucangAndBijiCallAction implements Action0 {

    final ShoucangAndBijiActivity activity;

    ShoucangAndBijiCallAction(ShoucangAndBijiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.dismissLoading();
    }
}
