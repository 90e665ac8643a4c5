/*
 * Click handler that closes TopicPayActivity by finishing it.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class TopicPayCloseListener implements View.OnClickListener {
    final TopicPayActivity activity;

    TopicPayCloseListener(TopicPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
