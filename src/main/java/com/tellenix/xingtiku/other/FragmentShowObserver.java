/*
 * Adds the fragment emitted by a Maybe to the activity without a container, tagged with its class
 * name, unless the activity is finishing. Subscription, error and completion are ignored.
 */
package com.tellenix.xingtiku.other;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

final class FragmentShowObserver implements MaybeObserver<androidx.fragment.app.Fragment> {
    final AppCompatActivity activity;

    FragmentShowObserver(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(androidx.fragment.app.Fragment fragment) {
        if (fragment != null) {
            if (activity.isFinishing()) {
                return;
            }
            // commitAllowingStateLoss lets the add go through even after the activity's state is
            // saved, at the cost of the transaction not surviving a restore.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragment, fragment.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
