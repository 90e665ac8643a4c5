package com.tellenix.xingtiku.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tellenix.util.ToastHelper;

class ModifyPasswordHandler extends Handler {
    final ModifyPasswordActivity activity;

    ModifyPasswordHandler(ModifyPasswordActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3) {
            activity.cancelCountdown();
            ToastHelper.show(ModifyPasswordActivity.defaultText, Toast.LENGTH_LONG);
        }
    }
}
