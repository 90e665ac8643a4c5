/*
 * Asks its fragment to refresh whenever a broadcast arrives, ignoring the intent's contents.
 * FreeTopicFragment registers it for topic_page_destroy for as long as its view exists.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FreeTopicPageDestroyReceiver extends BroadcastReceiver {
    final FreeTopicFragment fragment;

    FreeTopicPageDestroyReceiver(FreeTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.onRefreshRequested();
    }
}
