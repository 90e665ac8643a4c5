package com.tellenix.xingtiku.course.download.core;

import android.content.Context;

/**
 * Told on the main thread how many of the chosen downloads were deleted.
 */
public abstract class DeleteCallback {
    protected final Context context;

    public DeleteCallback(Context context) {
        this.context = context;
    }

    /**
     * @param result the number of downloads deleted
     * @param size   the number asked to delete
     */
    public abstract void onFilesDeleted(int result, int size);
}
