/*
 * Removes the browser activity's progress bar when run, so the bar no longer takes space.
 */
package com.tellenix.xingtiku.other;

import android.view.View;

class ProgressHideAction implements Runnable {
    final EsBrowserActivity activity;

    ProgressHideAction(EsBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // GONE, unlike INVISIBLE, also frees the bar's layout space.
        activity.progressBar.setVisibility(View.GONE);
    }
}
