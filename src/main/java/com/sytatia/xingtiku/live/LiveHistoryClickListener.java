/*
 * Forwards a click on the history view to the fragment's mTvLookHistoryClick. The debouncing base
 * class drops repeated clicks that arrive within its debounce window.
 */
package com.sytatia.xingtiku.live;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveHistoryClickListener extends DebouncingOnClickListener {
    final LiveFragment_ViewBinding binding;
    final LiveFragment fragment;

    LiveHistoryClickListener(LiveFragment_ViewBinding liveFragment_ViewBinding, LiveFragment liveFragment) {
        this.binding = liveFragment_ViewBinding;
        this.fragment = liveFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.mTvLookHistoryClick();
    }
}
