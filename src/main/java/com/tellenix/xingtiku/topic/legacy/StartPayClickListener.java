/*
 * Dialog button handler that opens TopicPayActivity from the fragment's context; it does not check
 * which button was pressed, so any button it is attached to starts it.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.DialogInterface;

import com.tellenix.xingtiku.topic.TopicPayActivity;

class StartPayClickListener implements DialogInterface.OnClickListener {
    final VipTopicFragment fragment;

    StartPayClickListener(VipTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TopicPayActivity.start(fragment.getContext());
    }
}
