/*
 * Clears the error on the password field of either the registration screen or the password-change
 * screen. It uses whichever layout was read from the activity that built it.
 */
package com.tellenix.xingtiku.user;

import android.text.Editable;
import android.text.TextWatcher;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typing in the password field clears its error.
 */
class PasswordTextWatcher implements TextWatcher {
    final TextInputLayout textInputLayout;

    PasswordTextWatcher(RegisterActivity activity) {
        this.textInputLayout = activity.mTilRegisterPwd;
    }

    /**
     * Both screens expose a field with the same name, so one watcher type serves both. Each
     * instance stays tied to the single layout it read here.
     */
    PasswordTextWatcher(ModifyPasswordActivity activity) {
        this.textInputLayout = activity.mTilRegisterPwd;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit.
        textInputLayout.setErrorEnabled(false);
    }
}
