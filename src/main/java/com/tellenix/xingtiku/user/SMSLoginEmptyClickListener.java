/*
 * Dialog button handler whose click does nothing, so pressing the button only closes the dialog.
 */
package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

class SMSLoginEmptyClickListener implements DialogInterface.OnClickListener {
    private final SMSLoginActivity activity;

    SMSLoginEmptyClickListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
