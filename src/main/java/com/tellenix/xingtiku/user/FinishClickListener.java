/*
 * Click listener that closes the given UserInfoActivity by calling finish on any click.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    FinishClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
