/*
 * Forwards every received broadcast to the owning fragment's onRefreshRequested and drops the
 * returned value; the fragment registers it for "topic_page_destroy".
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TopicPageDestroyReceiver extends BroadcastReceiver {

    final AccurateTopicFragment owner;

    TopicPageDestroyReceiver(AccurateTopicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.onRefreshRequested();
    }
}
