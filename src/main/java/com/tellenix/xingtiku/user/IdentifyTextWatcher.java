/*
 * Clears the error on the registration screen's verification-code field whenever its text changes.
 */
package com.tellenix.xingtiku.user;

import android.text.Editable;
import android.text.TextWatcher;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typing in the code field clears its error.
 */
class IdentifyTextWatcher implements TextWatcher {
    final TextInputLayout textInputLayout;

    IdentifyTextWatcher(RegisterActivity activity) {
        // The layout is read once, when the watcher is built, so the activity's field must already
        // be bound at that point.
        this.textInputLayout = activity.mTilRegisterIdentify;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, deletions included.
        textInputLayout.setErrorEnabled(false);
    }
}
