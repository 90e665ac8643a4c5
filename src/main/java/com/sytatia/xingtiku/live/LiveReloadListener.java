/*
 * Connects the state layout's reload action to the presenter's loadLiveList, the same call that
 * swipe refresh makes. The view passed to onReload is ignored.
 */
package com.sytatia.xingtiku.live;

import android.view.View;

import com.oblelio.views.StateFrameLayout;

class LiveReloadListener implements StateFrameLayout.OnReloadListener {
    final LiveFragment fragment;

    LiveReloadListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public void onReload(View view) {
        this.fragment.presenter.loadLiveList();
    }
}
