/*
 * Click handler that starts Login2Activity for a result, which the SMS login activity receives.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

class OpenLogin2ClickListener implements View.OnClickListener {
    final SMSLoginActivity activity;

    OpenLogin2ClickListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Login2Activity.startForResult(activity);
    }
}
