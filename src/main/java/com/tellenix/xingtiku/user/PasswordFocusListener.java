/*
 * Handles focus on the registration password field: gaining focus clears the field's error and
 * turns on the visibility toggle, while losing focus turns the toggle off and shows the leading
 * password icon again.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

import com.sytatia.escode.R;

class PasswordFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity activity;

    PasswordFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    private void updatePasswordVisibility(boolean focus) {
        activity.mTilRegisterPwd.setPasswordVisibilityToggleEnabled(focus);
        // A drawable id of 0 removes the leading icon, so the icon appears only while unfocused
        // and the toggle only while focused.
        activity.mEtRegisterPwd.setCompoundDrawablesWithIntrinsicBounds
                (focus ? 0 : R.drawable.ic_password_blue, 0, 0, 0);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            activity.mTilRegisterPwd.setErrorEnabled(false);
        updatePasswordVisibility(hasFocus);
    }
}
