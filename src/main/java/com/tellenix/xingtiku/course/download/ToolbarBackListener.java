/*
 * Finishes the VideoDownloadedActivity it holds on any click of the view it is set on, closing the
 * screen.
 */
package com.tellenix.xingtiku.course.download;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {
    final VideoDownloadedActivity activity;

    ToolbarBackListener(VideoDownloadedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
