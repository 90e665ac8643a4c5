package com.tellenix.net.async;

import android.os.AsyncTask;

/**
 * An AsyncTask that runs on the shared thread pool, so any number of tasks run at once instead of
 * queueing one after another.
 */
public abstract class InfiniteAsyncTask<P, Pr, R> extends AsyncTask<P, Pr, R> {

    @SafeVarargs
    public final InfiniteAsyncTask<P, Pr, R> startWork(P... params) {
        executeOnExecutor(THREAD_POOL_EXECUTOR, params);
        return this;
    }
}
