/*
 * The state layout's reload action loads the orders again through the view model, which first
 * drops any load still running.
 */
package com.tellenix.xingtiku.order.courseorder;

import android.view.View;

import com.oblelio.views.StateFrameLayout;

class CourseOrderReloadListener implements StateFrameLayout.OnReloadListener {
    final CourseOrderFragment fragment;

    CourseOrderReloadListener(CourseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        fragment.viewModel.loadData();
    }
}
