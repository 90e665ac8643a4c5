/*
 * Broadcast receiver that passes every broadcast it receives on to the fragment's
 * onRefreshRequested, without reading the intent's action or extras.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final VipTopicFragment fragment;

    RefreshReceiver(VipTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.onRefreshRequested();
    }
}
