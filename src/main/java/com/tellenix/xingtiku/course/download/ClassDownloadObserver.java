package com.tellenix.xingtiku.course.download;

import com.tellenix.enumerate.DownloadStatus;
import com.tellenix.video.interfaces.VideoDownloadObserver;
import com.tellenix.video.model.VideoDownloadInfo;

/** A finished download may add a class or a video to the list, so the classes are reloaded. */
class ClassDownloadObserver implements VideoDownloadObserver {
    final VideoDownloadClassFragment fragment;

    ClassDownloadObserver(VideoDownloadClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChange(String classId, VideoDownloadInfo downloadInfo) {
    }

    @Override
    public void onStatusChange(String classId, DownloadStatus downloadStatus, VideoDownloadInfo downloadInfo) {
        if (downloadStatus == DownloadStatus.Finished) {
            fragment.reloadClasses();
        }
    }
}
