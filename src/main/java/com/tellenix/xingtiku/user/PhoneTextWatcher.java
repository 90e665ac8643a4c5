package com.tellenix.xingtiku.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the phone hint and enables the login button as the phone number is typed.
 */
class PhoneTextWatcher implements TextWatcher {
    final SMSLoginActivity activity;

    PhoneTextWatcher(SMSLoginActivity activity) {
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
        activity.updatePhoneHintVisibility();
        activity.updateLoginButtonState();
    }
}
