package com.tellenix.ui.activity.base;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Holds the work a screen started so that it can all be stopped when the screen goes away.
 */
public class CancelHelper {
    private final List<AsyncTask<?, ?, ?>> tasks = new ArrayList<>();
    private final List<Subscription> subscriptions = new ArrayList<>();

    public void add(AsyncTask<?, ?, ?> task) {
        if (task != null) {
            tasks.add(task);
        }
    }

    public void addTask(AsyncTask<?, ?, ?> task) {
        add(task);
    }

    public void add(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    /** Cancels every task still running and unsubscribes every subscription. */
    public void cancelAll() {
        for (AsyncTask<?, ?, ?> task : tasks) {
            task.cancel(true);
        }
        tasks.clear();
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }
}
