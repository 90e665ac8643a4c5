/*
 * Reloads only the banner when the retry view is clicked; the daily-training state is left as it
 * is.
 */
package com.sytatia.xingtiku.topic;

import android.view.View;

class TopicLibRetryClickListener implements View.OnClickListener {
    final TopicLibFragment fragment;

    TopicLibRetryClickListener(TopicLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.loadBanner();
    }
}
