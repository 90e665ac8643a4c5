/*
 * Clears the error state on the registration identify input layout when its field gains focus;
 * losing focus leaves any error that is shown.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

class RegisterIdentifyFocusListener implements View.OnFocusChangeListener{
    final RegisterActivity activity;
    RegisterIdentifyFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus){
            activity.mTilRegisterIdentify.setErrorEnabled(false);
        }
    }
}
