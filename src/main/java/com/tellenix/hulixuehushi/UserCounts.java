package com.tellenix.hulixuehushi;

import android.content.Context;

import app.data.db.FavoriteRepository;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The user's counts of wrong questions, favourites and notes, read from the question database
 * each time they are asked for.
 */
class UserCounts {
    private final Context context;

    UserCounts(Context context) {
        this.context = context.getApplicationContext();
    }

    Observable<Integer> wrongCount() {
        return Observable.fromCallable(() -> FavoriteRepository.countWrongTopics(context)).subscribeOn(Schedulers.io());
    }

    Observable<Integer> collectionCount() {
        return Observable.fromCallable(() -> FavoriteRepository.countFavorites(context)).subscribeOn(Schedulers.io());
    }

    Observable<Integer> noteCount() {
        return Observable.fromCallable(() -> FavoriteRepository.countNotes(context)).subscribeOn(Schedulers.io());
    }
}
