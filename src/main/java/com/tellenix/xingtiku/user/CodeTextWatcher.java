package com.tellenix.xingtiku.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the code hint and enables the login button as the code is typed.
 */
class CodeTextWatcher implements TextWatcher {
    final SMSLoginActivity activity;

    CodeTextWatcher(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateCodeHintVisibility();
        activity.updateLoginButtonState();
    }
}
