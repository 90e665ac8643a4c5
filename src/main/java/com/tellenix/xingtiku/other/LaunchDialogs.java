/*
 * Builds the launch dialog on an IO thread and shows it on the main thread. Because it is a Maybe,
 * a callable that produces nothing just completes, and then no dialog appears.
 */
package com.tellenix.xingtiku.other;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The prompts the launcher shows once the home screen is up.
 */
public final class LaunchDialogs {
    /**
     * Only the static entry point is used; the class is never instantiated.
     */
    private LaunchDialogs() {
    }

    public static void show(AppCompatActivity activity) {
        Maybe.fromCallable(new LaunchDialogCallable(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FragmentShowObserver(activity));
    }
}
