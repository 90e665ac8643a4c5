/*
 * Re-enables the view that DisabledAfterClickSpan disabled, once its delayed post runs.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class EnableViewRunnable implements Runnable {
    final DisabledAfterClickSpan owner;

    final View view;

    EnableViewRunnable(DisabledAfterClickSpan owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setEnabled(true);
    }
}
