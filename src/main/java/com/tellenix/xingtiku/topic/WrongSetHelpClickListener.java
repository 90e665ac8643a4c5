/*
 * Opens a fixed help page in the app's web view screen when clicked, using the wrong-set activity
 * as context.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import com.tellenix.ui.activity.WebViewLauncher;

class WrongSetHelpClickListener implements View.OnClickListener {
    final TopicWrongSetActivity activity;

    WrongSetHelpClickListener(TopicWrongSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebViewLauncher.start(activity.mActivity, "http://www.examprep.example/other/ctgz.html");
    }
}
