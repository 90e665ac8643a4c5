/*
 * Close handler for the non-phone login dialog: it hides the keyboard and then dismisses the
 * dialog.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

class NotPhoneLoginClickListener implements View.OnClickListener {
    final NotPhoneNumberLoginDialog dialog;

    NotPhoneLoginClickListener(NotPhoneNumberLoginDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.hideKeyboard();
        dialog.dismiss();
    }
}
