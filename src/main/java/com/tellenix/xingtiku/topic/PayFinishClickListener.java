/*
 * Closes the pay activity when the dialog's positive button is pressed, reaching that activity
 * through the action that built the dialog.
 */
package com.tellenix.xingtiku.topic;

import android.content.DialogInterface;

class PayFinishClickListener implements DialogInterface.OnClickListener {
    final PayOrderSuccessAction payDialog;
    PayFinishClickListener(PayOrderSuccessAction payDialog) {
        this.payDialog = payDialog;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        payDialog.activity.finish();
    }
}
