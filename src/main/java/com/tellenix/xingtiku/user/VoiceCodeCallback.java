/*
 * Result callback for requesting a voice code. An error shows its message; success tells the user
 * to answer the incoming call. Both dismiss the loading dialog, and only success starts the
 * activity's countdown.
 */
package com.tellenix.xingtiku.user;

import androidx.annotation.NonNull;

import com.oblelio.views.LoadingDialog;
import com.tellenix.contract.util.ToastUtil;

class VoiceCodeCallback implements SmsVerifyManager.SendCodeCallback {
    final SMSLoginActivity activity;
    final LoadingDialog dialog;

    VoiceCodeCallback(SMSLoginActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(@NonNull String message) {
        ToastUtil.show(activity, message);
        dialog.dismiss();
    }

    @Override
    public void onSuccess() {
        ToastUtil.show(activity, "获取语音验证码成功,请注意接听来电");
        dialog.dismiss();
        activity.startCountDown();
    }
}
