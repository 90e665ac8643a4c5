/*
 * Closes ShoucangAndBijiActivity when the attached view is clicked.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ShoucangAndBijiActivity activity;

    FinishClickListener(ShoucangAndBijiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
