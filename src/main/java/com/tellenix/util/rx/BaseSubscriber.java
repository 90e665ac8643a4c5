package com.tellenix.util.rx;

import com.tellenix.util.AppLogger;

import rx.Subscriber;

/**
 * A subscriber whose callbacks all have a default: items and completion are ignored, errors are
 * logged. Subclasses override only what they handle.
 */
public class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.logError(getClass(), e);
    }

    @Override
    public void onNext(T t) {
    }
}
