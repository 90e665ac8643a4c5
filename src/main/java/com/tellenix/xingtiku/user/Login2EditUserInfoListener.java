/*
 * Dialog button handler that opens the user info screen and then finishes the login activity, so
 * going back does not return to login.
 */
package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

class Login2EditUserInfoListener implements DialogInterface.OnClickListener {
    private final Login2Activity activity;

    Login2EditUserInfoListener(Login2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserInfoActivity.start(activity.mActivity);
        activity.finish();
    }
}
