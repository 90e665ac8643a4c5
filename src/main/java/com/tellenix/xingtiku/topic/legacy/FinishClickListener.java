/*
 * Closes the PapersActivity by finishing it directly, without going through back handling.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PapersActivity activity;

    FinishClickListener(PapersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
