/*
 * Reload callback for the state layout. A reload tap asks the fragment's presenter to load the
 * topic again through loadTopic.
 */
package com.sytatia.xingtiku.topic.secretyati;

import android.view.View;

import com.oblelio.views.StateFrameLayout;

class FragmentReloadListener implements StateFrameLayout.OnReloadListener {

    final AccurateFragment fragment;

    FragmentReloadListener(AccurateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        fragment.presenter.loadTopic();
    }
}
