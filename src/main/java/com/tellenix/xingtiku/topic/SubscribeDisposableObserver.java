/*
 * Final observer of a Completable built from TopicViewModel, reporting through the model's shared
 * view-state LiveData.
 */
package com.tellenix.xingtiku.topic;

import com.oblelio.views.StateFrameLayout;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscription in viewModel.disposables. Completion is ignored; a failed restart shows
 * OTHER_ERROR.
 */
class SubscribeDisposableObserver implements CompletableObserver {
    final TopicViewModel viewModel;

    SubscribeDisposableObserver(TopicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.disposables.add(d);
    }

    @Override
    public void onError(Throwable e) {
        // The throwable isn't logged here, because RestartOnIoAction prints its failure before
        // rethrowing it.
        viewModel.viewStateLiveData.setValue(StateFrameLayout.ViewState.OTHER_ERROR);
    }

    @Override
    public void onComplete() {
    }
}
