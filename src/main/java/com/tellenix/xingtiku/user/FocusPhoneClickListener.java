/*
 * Click handler that moves input focus to the SMS login activity's code field.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

class FocusPhoneClickListener implements View.OnClickListener {
    final SMSLoginActivity activity;

    FocusPhoneClickListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.codeEdit.requestFocus();
    }
}
