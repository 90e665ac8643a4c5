/*
 * Drives the whole-screen state of the history page for loadHistoryWithInfo. It shows LOADING when
 * subscribed, EMPTY for an empty list, CONTENT after the history is given to the view, and
 * NET_ERROR on failure. This chain has no doOnTerminate step, so these states are the only loading
 * feedback the user sees.
 */
package com.tellenix.xingtiku.topic.testpager;

import android.util.Log;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.util.ListUtils;
import com.tellenix.util.rx.BaseSubscriber;

/**
 * 更新State的状态
 */
class HistoryStateSubscriber extends BaseSubscriber<TestPaperHistory> {
    final TestPaperHistoryPresenterImpl presenter;

    HistoryStateSubscriber(TestPaperHistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(TestPaperHistory testPaperHistory) {
        if(ListUtils.isEmpty(testPaperHistory.getList())) {
            presenter.view.showViewState(StateFrameLayout.ViewState.EMPTY);
        } else {
            // The items reach the view before the state switches to CONTENT.
            presenter.view.showHistory(testPaperHistory);
            presenter.view.showViewState(StateFrameLayout.ViewState.CONTENT);
        }

    }

    @Override
    public void onCompleted() {
        Log.d("TAG", "success");
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Log.d("TAG", "error");
        // Replaces the loading state on any error, so the screen does not keep showing LOADING
        // after a failure.
        presenter.view.showViewState(StateFrameLayout.ViewState.NET_ERROR);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("TAG", "loading");
        presenter.view.showViewState(StateFrameLayout.ViewState.LOADING);
    }
}
