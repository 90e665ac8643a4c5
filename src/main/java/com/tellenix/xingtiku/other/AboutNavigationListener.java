/*
 * Closes AboutActivity by finishing it whenever the view it is set on is clicked.
 */
package com.tellenix.xingtiku.other;

import android.view.View;

class AboutNavigationListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutNavigationListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
