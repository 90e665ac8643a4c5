/*
 * Reloads the topic units on a broadcast only when tipPending is set, which ChildClickListener
 * does after opening a paper. It then clears the flag, so later broadcasts do nothing until the
 * next paper opens.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 打开过试卷后，收到广播时重新加载一次
class VipRefreshReceiver extends BroadcastReceiver {
    final PastExamPapersFragment fragment;

    VipRefreshReceiver(PastExamPapersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.tipPending) {
            fragment.presenter.loadTopicUnits();
            fragment.tipPending = false;
        }
    }
}
