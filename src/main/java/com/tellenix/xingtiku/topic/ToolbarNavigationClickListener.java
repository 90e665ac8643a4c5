/*
 * Makes the toolbar's back arrow act like the system back button.
 */
package com.tellenix.xingtiku.topic;

import android.app.Activity;
import android.view.View;

/** The toolbar's back arrow. */
class ToolbarNavigationClickListener implements View.OnClickListener {
    final Activity activity;

    ToolbarNavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Routes through onBackPressed, so the activity's own back handling also runs for the
        // arrow.
        activity.onBackPressed();
    }
}
