/*
 * Finishes a send-code request for SMSLoginActivity. Both outcomes dismiss the loading dialog it
 * was given and show a toast, and only success starts the resend countdown.
 */
package com.tellenix.xingtiku.user;

import com.oblelio.views.LoadingDialog;
import com.tellenix.contract.util.ToastUtil;

class SmsCodeCallback implements SmsVerifyManager.SendCodeCallback {
    private final LoadingDialog dialog;
    private final SMSLoginActivity activity;

    SmsCodeCallback(SMSLoginActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        ToastUtil.show(activity, "获取短信验证码成功");
        dialog.dismiss();
        activity.startCountDown();
    }

    @Override
    public void onError(@androidx.annotation.NonNull String errorCode) {
        // The error string is shown unchanged as the toast text.
        ToastUtil.show(activity, errorCode);
        dialog.dismiss();
    }
}
