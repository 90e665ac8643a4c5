/*
 * Handles page one of the history for TestPaperHistoryPresenterImpl.load. An empty list shows the
 * no-data view, and otherwise the whole history object goes to showHistory. It turns the loading
 * indicator on when subscribed and reports failures through showLoadError, while the doOnTerminate
 * action in the same chain turns the indicator off.
 */
package com.tellenix.xingtiku.topic.testpager;

import com.tellenix.util.ListUtils;
import com.tellenix.util.rx.BaseSubscriber;

/**
 * 将历史记录更新到View上
 */
class HistoryDataSubscriber extends BaseSubscriber<TestPaperHistory> {
    final TestPaperHistoryPresenterImpl presenter;

    HistoryDataSubscriber(TestPaperHistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(TestPaperHistory testPaperHistory) {
        if(ListUtils.isEmpty(testPaperHistory.getList())) {
            presenter.view.showNoData();
        } else {

            presenter.view.showHistory(testPaperHistory);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.showLoadError();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.view.setLoadingIndicator(true);
    }
}
