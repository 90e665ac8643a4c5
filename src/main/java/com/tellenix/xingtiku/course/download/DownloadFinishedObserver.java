/*
 * Watches the download manager and updates the downloaded-videos list whenever any download
 * reaches Finished. While the page shows its empty view it runs a full load. Otherwise it leaves
 * edit mode and runs a small Rx chain that builds the new data off the main thread and hands it to
 * a subscriber on the main thread. Progress callbacks are ignored.
 */
package com.tellenix.xingtiku.course.download;

import android.text.TextUtils;

import com.oblelio.views.ViewStatus;
import com.tellenix.enumerate.DownloadStatus;
import com.tellenix.ui.adapter.download.DownloadedVideoAdapter;
import com.tellenix.video.interfaces.VideoDownloadObserver;
import com.tellenix.video.model.VideoDownloadInfo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 处理下载完成的观察者 {@link VideoDownloadObserver#onStatusChange(String, DownloadStatus, VideoDownloadInfo)}
 */
class DownloadFinishedObserver implements VideoDownloadObserver {
    final VideoDownloadedFragment fragment;

    DownloadFinishedObserver(VideoDownloadedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChange(String classId, VideoDownloadInfo downloadInfo) {

    }

    @Override
    public void onStatusChange(String classId, DownloadStatus downloadStatus, VideoDownloadInfo downloadInfo) {
        if (downloadStatus != DownloadStatus.Finished) {
            return;
        }

        // An empty page has no list to merge into, so a full loadData rebuilds it instead.
        if (TextUtils.equals(fragment.stateLayout.getCurrentViewStatus(), ViewStatus.EmptyView.name())) {
            fragment.loadData();
        } else if (fragment.adapter != null) {
            DownloadedVideoAdapter adapter = fragment.adapter;
            if (adapter.isEditMode()) {
                // Edit mode is left before the list changes underneath it.
                adapter.exitEditMode();
            }
            // The source and mapper receive the finished download, the subscriber receives this
            // observer, and subscribeOn(io) with observeOn(mainThread) keeps the work off the UI
            // thread and the result on it.
            Observable.create(new DownloadInfoSource(this, downloadInfo))
                    .map(new SinkMapper(this, downloadInfo))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RefreshSubscriber(this));
        }
    }
}
