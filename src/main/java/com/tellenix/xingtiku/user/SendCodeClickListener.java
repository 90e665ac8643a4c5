/*
 * Send-code button handler on the SMS login screen. After validating the phone number, it requests
 * an SMS code and counts the press in the activity's tabIndex. Once two requests have been
 * counted, the next press shows a non-cancelable voice-code offer instead and resets the counter.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tellenix.contract.util.ToastUtil;
import com.tellenix.util.ListUtils;
import com.tellenix.util.ui.KeyboardUtil;
import com.sytatia.escode.R;

class SendCodeClickListener implements View.OnClickListener {
    final SMSLoginActivity activity;

    SendCodeClickListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideSoftKeyboard(activity);
        String phoneNumber = activity.getPhoneNumber();
        if (!ListUtils.isMobileNumber(phoneNumber)) {
            ToastUtil.show(activity, activity.getString(R.string.input_number));
            return;
        }
        // Example: presses 1 and 2 request SMS codes (tabIndex 0, 1, 2), press 3 shows the dialog
        // and resets tabIndex to 0, and press 4 sends an SMS again. Invalid numbers are not
        // counted.
        if (activity.tabIndex == 2) {
            new AlertDialog.Builder(activity)
                    .setCancelable(false).setMessage("短信验证码收不到？试试语音验证码")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new SendCodeDialogListener(this))
                    .show();
            // The reset happens whether or not the user later presses OK.
            activity.tabIndex = 0;
            return;
        }

        activity.requestSmsCode(phoneNumber);
        activity.tabIndex++;
    }
}
