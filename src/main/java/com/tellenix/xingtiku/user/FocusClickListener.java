/*
 * Click handler that moves input focus to the activity's phone number field, whatever view it is
 * attached to.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

class FocusClickListener implements View.OnClickListener {
    private final SMSLoginActivity activity;

    FocusClickListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phoneNumberEdit.requestFocus();
    }
}
