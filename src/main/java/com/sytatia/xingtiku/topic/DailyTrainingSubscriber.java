package com.sytatia.xingtiku.topic;

import com.tellenix.contract.rxjava1.ESSubscriber;
import com.tellenix.shell_basic.bean.DailyTrainingInfo;
import com.sytatia.xingtiku.topic.TopicLibContract.ITopicLibView.DailyTrainingState;

/**
 * Turns the daily-training result into a single view update, with a state, whether the user has
 * joined and today's joined count.
 */
class DailyTrainingSubscriber extends ESSubscriber<DailyTrainingInfo> {

    final TopicLibPresenter presenter;

    DailyTrainingSubscriber(TopicLibPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(DailyTrainingInfo dailyTrainingInfo) {
        // The state depends only on enable(), so a disabled result gives UNABLE even when
        // userHasJoined() is true.
        DailyTrainingState state;
        if (dailyTrainingInfo.enable()) {
            state = DailyTrainingState.ENABLE;
        } else {
            state = DailyTrainingState.UNABLE;
        }
        // Joined flag and count are passed through unchanged from the result.
        presenter.getView().setDailyTrainingState(state,dailyTrainingInfo.userHasJoined(),dailyTrainingInfo.getTodayJoinedCount());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // After the base handling, the view gets GAIN_ERROR with not-joined and a zero count as
        // placeholder values.
        presenter.getView().setDailyTrainingState(DailyTrainingState.GAIN_ERROR,false,0);
    }
}
