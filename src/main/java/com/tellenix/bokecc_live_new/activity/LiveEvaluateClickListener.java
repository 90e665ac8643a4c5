/*
 * Passes a debounced tap on the portrait evaluate image, which the view binding attaches, to the
 * activity's onIvPortaitEvaluateClick.
 */
package com.tellenix.bokecc_live_new.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Tap on the portrait evaluate entry, debounced.
 */
class LiveEvaluateClickListener extends DebouncingOnClickListener {
    final LiveActivity activity;

    LiveEvaluateClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onIvPortaitEvaluateClick();
    }
}
