/*
 * Click handler that closes its TopicCardDialogFragment by calling dismiss, whichever view it is
 * attached to.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class TopicCardDismissClickListener implements View.OnClickListener {
    final TopicCardDialogFragment fragment;

    TopicCardDismissClickListener(TopicCardDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
