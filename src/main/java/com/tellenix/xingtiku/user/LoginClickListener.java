/*
 * Login button handler for SMS login. It hides the keyboard, reads the phone and code from the
 * activity, and rejects an invalid phone or an empty code with a toast. Otherwise it submits the
 * code through the login presenter behind a loading dialog, and LoginRequestCallback completes the
 * login.
 */
package com.tellenix.xingtiku.user;

import android.text.TextUtils;
import android.view.View;

import com.oblelio.views.LoadingDialog;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.util.ListUtils;
import com.tellenix.util.ui.KeyboardUtil;
import com.sytatia.escode.R;

class LoginClickListener implements View.OnClickListener {
    final SMSLoginActivity activity;

    LoginClickListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideSoftKeyboard(activity);
        String phoneNumber = activity.getPhoneNumber();
        String codeNumber = activity.getCode();
        if (!ListUtils.isMobileNumber(phoneNumber)) {
            activity.codeEdit.requestFocus();
            ToastUtil.show(activity, activity.getString(R.string.input_number));
            return;
        }

        if (!TextUtils.isEmpty(codeNumber)) {
            // Debug builds log in right away without contacting the server, so any non-empty code
            // passes.
            if (AppComponent.obtain(v.getContext()).getAppStaticConfig().isDebug()) {
                activity.smsLogin();
                ToastUtil.show(v.getContext(), "测试版本直接验证成功");
                return;
            }

            // Shown before submitting; LoginRequestCallback dismisses it on both success and
            // error.
            LoadingDialog loadingDialog = LoadingDialog.show(activity);

            activity.loginPresenter.submitVerifyCode(phoneNumber, codeNumber, new LoginRequestCallback(this, loadingDialog));
        } else {
            activity.codeEdit.requestFocus();
            ToastUtil.show(activity, activity.getString(R.string.input_identify));
        }
    }
}
