/*
 * Adapts download-manager callbacks into plain view refreshes for VideoDownloadedFragmentNew.
 * Progress updates are ignored.
 */
package com.tellenix.xingtiku.course.download;

import com.tellenix.enumerate.DownloadStatus;
import com.tellenix.video.interfaces.VideoDownloadObserver;
import com.tellenix.video.model.VideoDownloadInfo;

/**
 * <p>Description:包装在fragment 中的刷新功能</p>
 */

class RefreshDownloadObserver implements VideoDownloadObserver {
    final VideoDownloadedFragmentNew fragment;

    RefreshDownloadObserver(VideoDownloadedFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChange(String classId, VideoDownloadInfo downloadInfo) {

    }

    @Override
    public void onStatusChange(String classId, DownloadStatus downloadStatus, VideoDownloadInfo downloadInfo) {
        // Every status change refreshes the view, for any class and any new status, with no
        // filtering.
        fragment.refreshView();
    }
}
