/*
 * Click handler that dismisses the score dialog and then finishes the activity hosting it, which
 * closes the whole screen.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ScoreDialogFragment fragment;

    DismissClickListener(ScoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
        fragment.requireActivity().finish();
    }
}
