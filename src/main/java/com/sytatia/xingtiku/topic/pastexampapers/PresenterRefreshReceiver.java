/*
 * Broadcast receiver that reloads the fragment's topic units on every broadcast it receives, with
 * no condition, unlike VipRefreshReceiver, which reloads only after a paper was opened.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 收到广播时重新加载
class PresenterRefreshReceiver extends BroadcastReceiver {
    final PastExamPapersFragment fragment;

    PresenterRefreshReceiver(PastExamPapersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.presenter.loadTopicUnits();
    }
}
