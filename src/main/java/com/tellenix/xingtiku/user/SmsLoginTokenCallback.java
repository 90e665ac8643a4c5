/*
 * Passes OneKeyLoginManager's token result to SMSLoginActivity: a token starts oneKeyLogin, and a
 * failure only toasts the message.
 */
package com.tellenix.xingtiku.user;

import com.tellenix.contract.util.ToastUtil;

class SmsLoginTokenCallback implements OneKeyLoginManager.TokenResultCallback {
    private final SMSLoginActivity activity;

    SmsLoginTokenCallback(SMSLoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTokenSuccess(String token) {
        activity.oneKeyLogin(token);
    }

    @Override
    public void onTokenFailed(String message) {
        ToastUtil.show(activity, message);
    }
}
