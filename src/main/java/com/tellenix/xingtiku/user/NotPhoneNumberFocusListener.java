/*
 * Forwards focus changes of the view it is attached to into
 * NotPhoneNumberLoginDialog.setPasswordVisible, passing true when focus is gained and false when
 * it is lost.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

class NotPhoneNumberFocusListener implements View.OnFocusChangeListener {
    final NotPhoneNumberLoginDialog dialog;

    NotPhoneNumberFocusListener(NotPhoneNumberLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        dialog.setPasswordVisible(hasFocus);
    }
}
