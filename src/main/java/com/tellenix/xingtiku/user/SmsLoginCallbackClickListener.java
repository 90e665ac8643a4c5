/*
 * Click handler that starts login through the SMS login activity's oneKeyAuthHelper.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

class SmsLoginCallbackClickListener implements View.OnClickListener {
    final SMSLoginActivity activity;

    SmsLoginCallbackClickListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.oneKeyAuthHelper.startLogin();
    }
}
