/*
 * Dialog button handler whose click does nothing, so pressing the button only closes the dialog.
 */
package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

class EmptyLogin2ClickListener implements DialogInterface.OnClickListener {
    private final Login2Activity activity;

    EmptyLogin2ClickListener(Login2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
