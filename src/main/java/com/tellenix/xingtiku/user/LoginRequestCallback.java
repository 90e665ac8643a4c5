/*
 * Result callback for SMS code submission: an error shows its message as a toast, success calls
 * the activity's smsLogin, and either way the loading dialog is dismissed.
 */
package com.tellenix.xingtiku.user;

import androidx.annotation.NonNull;

import com.oblelio.views.LoadingDialog;
import com.tellenix.contract.util.ToastUtil;

class LoginRequestCallback implements SmsVerifyManager.VerifyCodeCallback {

    /**
     * Enclosing login click listener, used only to reach its activity.
     */
    final LoginClickListener outer;
    final LoadingDialog dialog;

    LoginRequestCallback(LoginClickListener outer, LoadingDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onError(@NonNull String message) {
        ToastUtil.show(outer.activity, message);
        dialog.dismiss();
    }

    @Override
    public void onSuccess() {
        outer.activity.smsLogin();
        dialog.dismiss();
    }
}
