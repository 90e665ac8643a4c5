/*
 * Ends a pull-to-refresh reload. The refresh indicator is stopped first on both outcomes; then a
 * result is rendered through DailyPaperSubscriber.show, and an error switches the page to the
 * network error state.
 */
package com.tellenix.xingtiku.topic.testpager;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.util.rx.BaseSubscriber;

class DailyPaperReloadSubscriber extends BaseSubscriber<TestPaperBean> {
    final TestPaperDailyPresenterImpl presenter;

    DailyPaperReloadSubscriber(TestPaperDailyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(TestPaperBean testPaperBean) {
        presenter.view.setRefreshing(false);
        DailyPaperSubscriber.show(presenter, testPaperBean);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.setRefreshing(false);
        presenter.view.showViewState(StateFrameLayout.ViewState.NET_ERROR);
    }
}
