/*
 * Back button of the topic card dialog: closes the card, then forwards a back press to the hosting
 * activity.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class TopicCardBackClickListener implements View.OnClickListener {

    final TopicCardDialogFragment fragment;

    TopicCardBackClickListener(TopicCardDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
        // Runs after dismiss, and requires the fragment to still have an activity.
        fragment.getActivity().onBackPressed();
    }
}
