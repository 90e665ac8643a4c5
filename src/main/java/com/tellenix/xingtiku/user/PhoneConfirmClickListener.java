/*
 * Validates the entered phone number before verification. An invalid number shows the input-number
 * toast. A valid one opens an OK/Cancel dialog whose OK button passes that number to verifySmsCode
 * through ConfirmPhoneDialogListener.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tellenix.contract.util.ToastUtil;
import com.tellenix.util.ListUtils;
import com.tellenix.util.ui.KeyboardUtil;
import com.sytatia.escode.R;

class PhoneConfirmClickListener implements View.OnClickListener {
    final SMSLoginActivity activity;

    PhoneConfirmClickListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideSoftKeyboard(activity);
        String phoneNumber = activity.getPhoneNumber();
        if (!ListUtils.isMobileNumber(phoneNumber)) {
            ToastUtil.show(activity, activity.getString(R.string.input_number));
            return;
        } else {
            // The number is captured now, so edits made while the dialog is open do not change
            // what OK verifies; Cancel has no listener and only closes the dialog.
            new AlertDialog.Builder(activity).setMessage("").setPositiveButton(android.R.string.ok, new ConfirmPhoneDialogListener(this, phoneNumber))
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
    }
}
