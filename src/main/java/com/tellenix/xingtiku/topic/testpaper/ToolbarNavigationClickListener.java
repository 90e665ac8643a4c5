/*
 * Makes the toolbar's navigation button act like system back by calling the activity's
 * onBackPressed.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.app.Activity;
import android.view.View;

class ToolbarNavigationClickListener implements View.OnClickListener {
    final Activity activity;

    ToolbarNavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
