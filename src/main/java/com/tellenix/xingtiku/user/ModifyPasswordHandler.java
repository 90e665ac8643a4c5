/*
 * Main-thread side of SMS error reporting for the password change screen: message code 3 stops the
 * countdown and shows the shared default text as a long toast, and other codes are ignored.
 */
package com.tellenix.xingtiku.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tellenix.contract.util.ToastUtil;

class ModifyPasswordHandler extends Handler {
    final ModifyPasswordActivity activity;

    ModifyPasswordHandler(ModifyPasswordActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 3 is the code ModifyPasswordSmsEventHandler sends after a failed SMS event.
        if (msg.what == 3) {
            activity.cancelCountdown();
            ToastUtil.show(ModifyPasswordActivity.defaultText, Toast.LENGTH_LONG);
        }
    }
}
