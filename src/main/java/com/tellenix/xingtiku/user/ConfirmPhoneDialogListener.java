/*
 * Dialog OK handler that asks the SMS login activity, reached through the enclosing phone-confirm
 * listener, to verify the SMS code for the phone number captured when the dialog was built.
 */
package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

class ConfirmPhoneDialogListener implements DialogInterface.OnClickListener {
    final PhoneConfirmClickListener outer;
    final String phone;

    ConfirmPhoneDialogListener(PhoneConfirmClickListener outer, String phone) {

        this.outer = outer;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.activity.verifySmsCode(phone);
    }
}
