/*
 * Reloads news through the presenter's refresh() when the state layout asks for a reload, ignoring
 * which view was tapped.
 */
package com.sytatia.xingtiku.news;

import android.view.View;

import com.oblelio.views.StateFrameLayout;

class ReloadListener implements StateFrameLayout.OnReloadListener {
    final NewsFragment fragment;

    ReloadListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        fragment.presenter.refresh();
    }
}
