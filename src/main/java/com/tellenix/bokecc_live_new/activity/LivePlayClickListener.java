/*
 * Passes a debounced tap on the live_play view to the activity's onPlayClick, along with the
 * tapped view.
 */
package com.tellenix.bokecc_live_new.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Tap on the video area, debounced.
 */
class LivePlayClickListener extends DebouncingOnClickListener {
    final LiveActivity activity;

    LivePlayClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPlayClick(view);
    }
}
