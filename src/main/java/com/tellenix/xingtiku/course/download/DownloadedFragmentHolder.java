/*
 * Gathers the checked videos from the fragment's chapter groups and hands them to the download
 * manager for deletion, together with a DeleteTaskCallback built from this holder and the
 * fragment's context.
 */
package com.tellenix.xingtiku.course.download;

import com.tellenix.contract.util.ToastUtil;
import com.tellenix.video.model.DownloadedVideoInfo;
import com.tellenix.video.model.VideoDownloadInfo;
import com.tellenix.video.model.VideoDownloadedChapter;
import com.tellenix.xingtiku.course.download.core.DownloadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes downloads for the downloaded-videos page and has the page reloaded afterwards.
 */
class DownloadedFragmentHolder {
    final VideoDownloadedFragmentNew fragment;

    DownloadedFragmentHolder(VideoDownloadedFragmentNew fragment) {
        this.fragment = fragment;
    }

    /** Deletes the videos selected in edit mode. */
    void deleteSelected() {
        List<VideoDownloadInfo> selected = new ArrayList<>();
        // Only videos checked themselves are collected; a chapter's own check flag is not read
        // here.
        for (VideoDownloadedChapter chapter : fragment.groups) {
            for (DownloadedVideoInfo info : chapter.getVideoDownloadInfoList()) {
                if (info.isCheck()) {
                    selected.add(info.getDownloadInfo());
                }
            }
        }
        // With nothing checked, the user is asked to pick videos and the download manager is never
        // called.
        if (selected.isEmpty()) {
            ToastUtil.show(fragment.requireContext(), "请选择要删除的视频");
            return;
        }
        delete(selected);
    }

    void delete(List<VideoDownloadInfo> infos) {
        // requireContext throws if the fragment is detached, so this must run while it is
        // attached.
        DownloadManager.getInstance().delete(infos, new DeleteTaskCallback(this, fragment.requireContext()));
    }
}
