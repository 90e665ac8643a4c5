package com.tellenix.contract.rxjava1;

import android.util.Log;

import rx.Subscriber;

/**
 * A subscriber that logs errors its subclass does not handle.
 */
public abstract class ESSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(getClass().getSimpleName(), "onError", e);
    }
}
