/*
 * When the state layout's reload action fires, asks the activity's view model to load the topics
 * again.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import com.oblelio.views.StateFrameLayout;

class Topic3ReloadListener implements StateFrameLayout.OnReloadListener {
    final Topic3Activity activity;
    Topic3ReloadListener(Topic3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload(View view) {
        activity.viewModel.loadTopics();
    }
}
