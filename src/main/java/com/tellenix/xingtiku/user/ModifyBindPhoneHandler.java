/*
 * Receives message 3 from SmsEventHandler's error path, stops the verification code countdown, and
 * toasts the text that handler stored in the static lastPhone field.
 */
package com.tellenix.xingtiku.user;

import android.os.Handler;
import android.os.Message;

import com.tellenix.contract.util.ToastUtil;

class ModifyBindPhoneHandler extends Handler {
    private final ModifyBindPhoneActivity activity;

    ModifyBindPhoneHandler(ModifyBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3) { //请求失败
            activity.cancelCountDown();
            ToastUtil.show(ModifyBindPhoneActivity.lastPhone, 1);
        }
    }
}
