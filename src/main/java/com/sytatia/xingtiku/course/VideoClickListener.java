/*
 * Resumes a recorded video when the history entry is clicked, choosing one of two paths by the
 * video id. An id containing an underscore plays directly in full screen. Any other id first goes
 * to the presenter to look up its class, and ClassIdSubscriber then asks the view to open it.
 */
package com.sytatia.xingtiku.course;

import android.view.View;

import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.communicate.ICourseDataManager;

import java.util.Collections;

class VideoClickListener implements View.OnClickListener {
    final CourseFragment fragment;
    final ICourseDataManager.IVideoRecorderInfo info;

    VideoClickListener(CourseFragment fragment, ICourseDataManager.IVideoRecorderInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (info.getVideoId().contains("_")) {
            // Playback starts at index 0 of a one-item playlist built from the record's title,
            // video id and chapter id.
            fragment.pageNavigator.startFullScreenVideo(fragment.requireContext(), 0,
                    Collections.singletonList(
                            new IPageNavigator.PlayerInfo(
                                    info.getTitle(),
                                    info.getVideoId(),
                                    info.getChapterId())
                    ));
        } else {
            fragment.presenter.loadVideoRecord(info.getChapterId(), info.getVideoId());
        }
    }
}
