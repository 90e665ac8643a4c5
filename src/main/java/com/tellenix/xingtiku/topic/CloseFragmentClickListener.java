/*
 * Closes the given topic card dialog fragment, then passes a back press to the activity that hosts
 * it.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class CloseFragmentClickListener implements View.OnClickListener {
    final TopicCardDialogFragment fragment;

    CloseFragmentClickListener(TopicCardDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
        fragment.getActivity().onBackPressed();
    }
}
