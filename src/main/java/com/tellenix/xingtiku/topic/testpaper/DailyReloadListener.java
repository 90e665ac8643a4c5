/*
 * Handles the retry action of the daily fragment's state layout. It fetches the daily paper again
 * and reloads the history summary.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.view.View;

import com.oblelio.views.StateFrameLayout;

class DailyReloadListener implements StateFrameLayout.OnReloadListener {

    final TestPaperDailyFragment fragment;

    DailyReloadListener(TestPaperDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        // Unlike a refresh, this path leaves pageIndex unchanged.
        fragment.presenter.fetchDailyPaper();
        fragment.presenter.loadDailyHistory();
    }

}
