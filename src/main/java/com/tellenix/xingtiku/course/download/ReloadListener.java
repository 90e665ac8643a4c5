/*
 * Passes the StateFrameLayout's reload request to VideoDownloadClassFragment.reloadClasses; the
 * clicked view is ignored and only the fragment's reload runs.
 */
package com.tellenix.xingtiku.course.download;

import com.oblelio.views.StateFrameLayout;

class ReloadListener implements StateFrameLayout.OnReloadListener {
    final VideoDownloadClassFragment fragment;

    ReloadListener(VideoDownloadClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(android.view.View view) {
        fragment.reloadClasses();
    }
}
