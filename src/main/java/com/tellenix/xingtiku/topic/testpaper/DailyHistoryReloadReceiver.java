/*
 * Broadcast receiver that restarts the fragment's daily history from the first page whenever an
 * intent it is registered for arrives.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到广播后重新加载历史数据。
 */
class DailyHistoryReloadReceiver extends BroadcastReceiver {
    final TestPaperDailyHistoryFragment paperDailyHistoryFragment;

    DailyHistoryReloadReceiver(TestPaperDailyHistoryFragment paperDailyHistoryFragment) {

        this.paperDailyHistoryFragment = paperDailyHistoryFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (paperDailyHistoryFragment.presenter!=null){
            // pageIndex is reset before reload so that later load-more requests start counting
            // from page 1 again; nothing happens while the presenter is null.
            paperDailyHistoryFragment.pageIndex = 1;
            paperDailyHistoryFragment.presenter.reload();
        }
    }
}
