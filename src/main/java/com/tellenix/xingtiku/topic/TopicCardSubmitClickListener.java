/*
 * Submit button of the topic card dialog: dismisses the card, then calls resetAnswers on the
 * fragment's host.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class TopicCardSubmitClickListener implements View.OnClickListener {

    final TopicCardDialogFragment fragment;

    TopicCardSubmitClickListener(TopicCardDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
        fragment.host.resetAnswers();
    }
}
