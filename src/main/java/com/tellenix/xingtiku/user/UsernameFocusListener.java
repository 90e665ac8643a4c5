/*
 * When the username field gains focus, this turns off the error on its TextInputLayout, clearing
 * any message set by validation.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

class UsernameFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity activity;

    UsernameFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.mTilRegisterUser.setErrorEnabled(false);
        }
    }
}
