/*
 * Broadcast receiver that reloads the chapter list on every broadcast it gets, without checking
 * the intent's action or extras.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DataChangeReceiver extends BroadcastReceiver {
    final ChapterPracticeFragment fragment;

    DataChangeReceiver(ChapterPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.presenter.loadData();
    }
}
