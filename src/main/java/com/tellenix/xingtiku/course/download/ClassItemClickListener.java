/*
 * Opens the downloaded-videos page of the tapped class, passing only its id. The fragment must
 * still be attached, since requireContext throws otherwise.
 */
package com.tellenix.xingtiku.course.download;

import com.tellenix.video.model.VideoDownloadedClass;

class ClassItemClickListener implements DownloadedClassAdapter.OnClassItemClickListener {
    final VideoDownloadClassFragment fragment;

    ClassItemClickListener(VideoDownloadClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClassItemClick(VideoDownloadedClass downloadedClass) {
        VideoDownloadedActivity.start(fragment.requireContext(), downloadedClass.getClassId());
    }
}
