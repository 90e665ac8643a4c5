package com.tellenix.xingtiku.other;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

final class FragmentShowObserver implements MaybeObserver<androidx.fragment.a.h_2> {
    final AppCompatActivity activity;

    FragmentShowObserver(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(androidx.fragment.a.h_2 fragment) {
        if (fragment != null) {
            if (activity.isFinishing()) {
                return;
            }
            activity.getSupportFragmentManager()
                    .a()
                    .a(fragment, fragment.getClass().getName())
                    .b();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
