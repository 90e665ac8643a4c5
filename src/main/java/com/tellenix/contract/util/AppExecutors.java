/*
 * Shares one single-thread disk executor and one main-thread handler across the app, created when
 * the class loads.
 */
package com.tellenix.contract.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's threads: one for disk work, and the main thread.
 */
public final class AppExecutors {

    /**
     * A single thread, so disk tasks run one at a time in the order submitted.
     */
    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Posts to the main looper, so a task runs on a later loop pass even when submitted from the
     * main thread.
     */
    private static final Executor MAIN_THREAD = MAIN_HANDLER::post;

    private AppExecutors() {
    }

    public static Executor diskIO() {
        return DISK_IO;
    }

    public static Executor mainThread() {
        return MAIN_THREAD;
    }

    public static Handler mainHandler() {
        return MAIN_HANDLER;
    }

    /**
     * Throws when not called on the main thread.
     */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
