/*
 * A click on the complaint page's navigation button finishes the activity at once, without going
 * through back handling.
 */
package com.tellenix.xingtiku.other;

import android.view.View;

class ComplaintNavigationListener implements View.OnClickListener {
    final ComplaintFeedbackActivity activity;

    ComplaintNavigationListener(ComplaintFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
