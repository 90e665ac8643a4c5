/*
 * Sends an app-local "topic_page_destroy" broadcast using the view model's application. Receivers
 * registered with LocalBroadcastManager for that action learn that the topic page is going away.
 */
package com.tellenix.xingtiku.topic;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

class TopicPageDestroyRunnable implements Runnable {
    final TopicViewModel viewModel;

    TopicPageDestroyRunnable(TopicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        LocalBroadcastManager.getInstance(viewModel.getApplication()).sendBroadcast(new Intent("topic_page_destroy"));
    }
}
