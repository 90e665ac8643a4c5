/*
 * Turns off the error display of the registration screen's input layout after every text change.
 */
package com.tellenix.xingtiku.user;

import android.text.Editable;
import android.text.TextWatcher;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typing in the phone field clears its error.
 */
class UsernameTextWatcher implements TextWatcher {
    final TextInputLayout textInputLayout;

    UsernameTextWatcher(RegisterActivity activity) {
        // Read only once here, so the activity must have set mTilRegisterUser before building the
        // watcher, or the field holds null.
        this.textInputLayout = activity.mTilRegisterUser;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        textInputLayout.setErrorEnabled(false);
    }
}
