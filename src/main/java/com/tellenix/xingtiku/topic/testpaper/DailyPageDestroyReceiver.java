/*
 * Listens for the local "topic_page_destroy" broadcast. On each one it resets the daily fragment
 * to page 1 and reloads both the daily paper and the history summary.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DailyPageDestroyReceiver extends BroadcastReceiver {

    final TestPaperDailyFragment fragment;

    DailyPageDestroyReceiver(TestPaperDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The check skips the reload if the presenter has not been created, since onViewCreated
        // creates it.
        if(fragment.presenter!=null) {
            fragment.pageIndex = 1;
            fragment.presenter.loadDailyPaper();
            fragment.presenter.loadDailyHistory();
        }
    }


}
