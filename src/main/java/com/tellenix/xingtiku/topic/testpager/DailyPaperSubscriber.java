/*
 * Drives the first load of daily papers: onStart shows the loading state, onNext renders through
 * the static show, which the reload subscriber shares, and onError shows the network error state.
 */
package com.tellenix.xingtiku.topic.testpager;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.util.ListUtils;
import com.tellenix.util.rx.BaseSubscriber;

class DailyPaperSubscriber extends BaseSubscriber<TestPaperBean> {
    final TestPaperDailyPresenterImpl presenter;

    DailyPaperSubscriber(TestPaperDailyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.view.showViewState(StateFrameLayout.ViewState.LOADING);
    }

    @Override
    public void onNext(TestPaperBean testPaperBean) {
        show(presenter, testPaperBean);
    }

    /**
     * A null bean or one with no papers shows the empty state and skips the daily view. Otherwise
     * the list is shown, the content state is set, and the paper menu is bound only when a
     * dailyView is attached.
     */
    static void show(TestPaperDailyPresenterImpl presenter, TestPaperBean testPaperBean) {
        if (testPaperBean == null || ListUtils.isEmpty(testPaperBean.getList())) {
            presenter.view.showViewState(StateFrameLayout.ViewState.EMPTY);
            return;
        }
        presenter.view.showTestList(testPaperBean);
        presenter.view.showViewState(StateFrameLayout.ViewState.CONTENT);
        if (presenter.dailyView != null) {
            presenter.dailyView.bindPaperMenu(testPaperBean);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.showViewState(StateFrameLayout.ViewState.NET_ERROR);
    }
}
