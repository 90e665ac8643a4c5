/*
 * Finishes the VideoDownloadActivity it holds whenever the view it is set on is clicked, closing
 * that screen.
 */
package com.tellenix.xingtiku.course.download;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final VideoDownloadActivity activity;

    NavigationClickListener(VideoDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
