/*
 * Toolbar navigation clicks in the browser go through the activity's own back handling.
 */
package com.tellenix.xingtiku.other;

import android.view.View;

class BrowserNavigationListener implements View.OnClickListener {
    final EsBrowserActivity activity;

    BrowserNavigationListener(EsBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
