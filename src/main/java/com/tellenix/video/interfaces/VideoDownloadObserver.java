package com.tellenix.video.interfaces;

import com.tellenix.enumerate.DownloadStatus;
import com.tellenix.video.model.VideoDownloadInfo;

/**
 * Hears of the downloads of course videos; called on the main thread.
 */
public interface VideoDownloadObserver {
    void onProgressChange(String classId, VideoDownloadInfo downloadInfo);

    void onStatusChange(String classId, DownloadStatus downloadStatus, VideoDownloadInfo downloadInfo);
}
