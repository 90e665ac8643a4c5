/*
 * Receives the topic stream for the presenter. Each emitted AccurateTopic goes to handleTopic, and
 * completion does nothing. Any error, whatever its type, switches the view to the network-error
 * state.
 */
package com.sytatia.xingtiku.topic.secretyati;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.shell_basic.bean.AccurateTopic;

import rx.Subscriber;

class PresenterTopicSubscriber extends Subscriber<AccurateTopic> {
    final AccuratePresenter presenter;

    PresenterTopicSubscriber(AccuratePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(AccurateTopic accurateTopic) {
        presenter.handleTopic(accurateTopic);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.getView().showViewState(StateFrameLayout.ViewState.NET_ERROR);
    }
}
