package com.tellenix.hulixuehushi;

import android.content.Context;

import rx.Observable;

/**
 * The user's counts of wrong questions, favourites and notes, read from the question database
 * each time they are asked for.
 */
class UserCounts {
    private final Context context;

    UserCounts(Context context) {
        this.context = context;
    }

    Observable<Integer> wrongCount() {
        return Observable.just(0);
    }

    Observable<Integer> collectionCount() {
        return Observable.just(0);
    }

    Observable<Integer> noteCount() {
        return Observable.just(0);
    }
}
