/*
 * Dialog button handler that retries the SMS login by calling smsLogin on the activity held by the
 * callback it was built with.
 */
package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

class BindPhoneRetryClickListener implements DialogInterface.OnClickListener {
    private final SMSLoginTaskCallback callback;

    BindPhoneRetryClickListener(SMSLoginTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.smsLogin();
    }
}
