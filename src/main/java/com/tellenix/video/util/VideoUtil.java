/*
 * Builds file paths for downloaded videos from the app context held by AppComponent; nothing here
 * creates the directory or writes a file.
 */
package com.tellenix.video.util;

import android.content.Context;

import com.tellenix.contract.AppComponent;

import java.io.File;

/**
 * Where downloaded course videos are kept: videos/<videoId>.mp4 in the app's external (else
 * internal) files directory.
 */
public final class VideoUtil {
    private VideoUtil() {
    }

    public static File getVideoDir() {
        Context context = AppComponent.getInstance().getContext();
        // When external storage is unavailable, getExternalFilesDir returns null and the internal
        // files directory is used instead.
        File base = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir();
        return new File(base, "videos");
    }

    public static File getVideoFileById(String videoId) {
        return new File(getVideoDir(), videoId + ".mp4");
    }

    public static boolean videoFileExists(File file) {
        // An empty file counts as missing, so a zero-length partial file is never taken as a
        // downloaded video.
        return file != null && file.isFile() && file.length() > 0;
    }
}
