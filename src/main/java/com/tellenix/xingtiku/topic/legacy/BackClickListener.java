/*
 * Routes a view click to the activity's back handling, just as a press of the system back key
 * would.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final JingZhunYaTiActivity activity;

    BackClickListener(JingZhunYaTiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
