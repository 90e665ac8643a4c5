/*
 * Turns off the history view's loading indicator. TestPaperHistoryPresenterImpl.load runs it
 * through doOnTerminate after HistoryDataSubscriber has turned the indicator on.
 */
package com.tellenix.xingtiku.topic.testpager;

import rx.functions.Action0;

/**
 * 隐藏State的Loading视图
 */
class HideHistoryLoadingAction implements Action0 {
    final TestPaperHistoryPresenterImpl presenter;

    HideHistoryLoadingAction(TestPaperHistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.setLoadingIndicator(false);
    }
}
