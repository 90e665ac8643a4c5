/*
 * RxJava Action that tells the view model's mode performer that data loading is starting, by
 * calling its onStartLoadData.
 */
package com.tellenix.xingtiku.topic;

import io.reactivex.functions.Action;

class TopicLoadStarter implements Action {
    final TopicViewModel presenter;

    TopicLoadStarter(TopicViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        presenter.modePerformer.onStartLoadData();
    }
}
