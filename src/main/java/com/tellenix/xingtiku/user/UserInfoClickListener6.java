package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

/**
 * Opens the user info screen, then closes the login screen so back does not return to it.
 */
class UserInfoClickListener6 implements DialogInterface.OnClickListener {
    private final Login2Activity activity;

    UserInfoClickListener6(Login2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserInfoActivity.start(activity.mActivity);
        activity.finish();
    }
}
