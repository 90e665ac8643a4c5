/*
 * Marks daily training as LOADING, passing not-joined and a zero count as placeholders until a
 * result or error replaces them.
 */
package com.sytatia.xingtiku.topic;

import com.sytatia.xingtiku.topic.TopicLibContract.ITopicLibView.DailyTrainingState;

import rx.functions.Action0;

class ShowLoadingAction implements Action0 {

    final TopicLibPresenter presenter;

    ShowLoadingAction(TopicLibPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.getView().setDailyTrainingState(DailyTrainingState.LOADING,false,0);
    }
}
