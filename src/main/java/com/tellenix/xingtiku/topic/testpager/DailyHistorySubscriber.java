package com.tellenix.xingtiku.topic.testpager;

import com.tellenix.util.rx.BaseSubscriber;

import java.util.ArrayList;

class DailyHistorySubscriber extends BaseSubscriber<TestPaperHistory> {
    final TestPaperDailyPresenterImpl presenter;

    DailyHistorySubscriber(TestPaperDailyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(TestPaperHistory history) {
        presenter.view.showHistorySummary(String.valueOf(history.getJoinCount()), history.getAccuracy() + "%",
                history.getSevenDay() == null ? new ArrayList<>() : history.getSevenDay(), history.getList());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.setPagerHidden(true);
    }
}
