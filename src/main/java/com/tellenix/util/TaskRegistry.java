package com.tellenix.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs background tasks under a tag. A task registered while another task of the same tag is
 * still pending replaces it (the pending one is cancelled).
 */
public final class TaskRegistry {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Map<String, Future<?>> TASKS = new HashMap<>();

    private TaskRegistry() {
    }

    public static synchronized void register(String tag, Runnable task) {
        Future<?> pending = TASKS.get(tag);
        if (pending != null) {
            pending.cancel(false);
        }
        TASKS.put(tag, EXECUTOR.submit(task));
    }
}
