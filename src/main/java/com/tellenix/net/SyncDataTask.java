package com.tellenix.net;

import android.content.Context;

import com.tellenix.util.AppLogger;

/** A named job that brings local data and the server's copy together, in one or both directions. */
public abstract class SyncDataTask {

    public enum SyncType {
        DOWNLOAD, UPLOAD, BOTH
    }

    private final String taskName;
    private final Context context;
    private final SyncType syncType;

    public SyncDataTask(String taskName, Context context, SyncType syncType) {
        this.taskName = taskName;
        this.context = context.getApplicationContext();
        this.syncType = syncType;
    }

    protected abstract boolean download(Context context) throws Exception;

    protected abstract boolean upload(Context context) throws Exception;

    /** Runs the sync (blocking); upload goes first so the download brings back the merged state. */
    public boolean sync() {
        try {
            boolean ok = syncType == SyncType.DOWNLOAD || upload(context);
            return ok && (syncType == SyncType.UPLOAD || download(context));
        } catch (Exception e) {
            AppLogger.log(taskName, "sync failed: " + e.getMessage());
            return false;
        }
    }
}
