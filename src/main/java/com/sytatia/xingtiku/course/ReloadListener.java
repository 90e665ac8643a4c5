/*
 * When the state layout's reload is triggered, reloads the course page through the fragment's
 * presenter; the clicked view is not used.
 */
package com.sytatia.xingtiku.course;

import android.view.View;

import com.oblelio.views.StateFrameLayout;

class ReloadListener implements StateFrameLayout.OnReloadListener {
    final CourseFragment fragment;

    ReloadListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        fragment.presenter.loadData();
    }
}
