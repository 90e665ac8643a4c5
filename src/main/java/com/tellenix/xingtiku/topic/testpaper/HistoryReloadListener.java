/*
 * Handles the retry action of the history fragment's state layout by asking the presenter to load
 * the history together with its info.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.view.View;

import com.oblelio.views.StateFrameLayout;

class HistoryReloadListener implements StateFrameLayout.OnReloadListener {
    final TestPaperDailyHistoryFragment fragment;

    HistoryReloadListener(TestPaperDailyHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        fragment.presenter.loadHistoryWithInfo();
    }

}
