package com.tellenix.xingtiku.topic;

import android.view.View;

import com.oblelio.views.StateFrameLayout;

/** Tapping the error face loads the wrong-question book again. */
class ReloadListener implements StateFrameLayout.OnReloadListener {
    final TopicWrongSetActivity activity;

    ReloadListener(TopicWrongSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload(View view) {
        activity.loadWrongSets();
    }
}
