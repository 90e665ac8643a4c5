/*
 * Reloads the topic list every time the topic_resource_change local broadcast arrives; unlike
 * PageDestroyReceiver, it checks no flag.
 */
package com.sytatia.xingtiku.topic.practicetest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ResourceChangeReceiver extends BroadcastReceiver {


    final PracticeTestFragment fragment;

    ResourceChangeReceiver(PracticeTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.presenter.loadTopics();
    }
}
