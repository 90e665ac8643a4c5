/*
 * OK handler for the voice-code offer: it reads the activity's phone number at click time and
 * passes it to verifySmsCode.
 */
package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

class SendCodeDialogListener implements DialogInterface.OnClickListener {
    final SendCodeClickListener outer;

    SendCodeDialogListener(SendCodeClickListener outer) {

        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.activity.verifySmsCode(outer.activity.getPhoneNumber());
    }
}
