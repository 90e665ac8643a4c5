package com.tellenix.xingtiku.topic;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscription in viewModel.disposables. Completion and errors are both ignored.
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
    }

    @Override
    public void onComplete() {
    }
}
