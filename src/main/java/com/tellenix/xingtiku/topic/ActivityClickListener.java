/*
 * Opens the sort popup when the attached view is clicked, passing the clicked view to
 * ShoucangAndBijiActivity.showSortPopup.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
    final ShoucangAndBijiActivity activity;

    ActivityClickListener(ShoucangAndBijiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showSortPopup(view);
    }
}
