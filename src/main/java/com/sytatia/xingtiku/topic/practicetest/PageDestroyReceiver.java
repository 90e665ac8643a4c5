/*
 * Receives the topic_page_destroy broadcast and reloads topics only if a test page was opened from
 * this list since the last such reload, then clears that flag.
 */
package com.sytatia.xingtiku.topic.practicetest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PageDestroyReceiver extends BroadcastReceiver {
    final PracticeTestFragment fragment;

    PageDestroyReceiver(PracticeTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.pendingRefresh) {
            fragment.presenter.loadTopics();
            fragment.pendingRefresh = false;
        }
    }
}
