/*
 * Handles the one-key login task's events for SMSLoginActivity, with the loading dialog from
 * onStart dismissed by each outcome. Success finishes the activity. The two matched error codes
 * send a message to showLoginError. onFailure shows a dialog whose retry button calls oneKeyLogin
 * again with the stored phone value.
 */
package com.tellenix.xingtiku.user;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.oblelio.views.LoadingDialog;
import com.tellenix.net.OneKeyLoginTask;
import com.tellenix.util.NumberFormatter;
import com.sytatia.escode.R;

class OneKeyLoginCallback implements OneKeyLoginTask.OneKeyLoginCallback {
    final SMSLoginActivity activity;
    /**
     * Passed back to oneKeyLogin when the user retries; SmsLoginTokenCallback calls that same
     * method with a token.
     */
    final String phone;
    LoadingDialog loadingDialog;

    OneKeyLoginCallback(SMSLoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    private void showErrorDialog(@StringRes int resId) {
        new AlertDialog.Builder(activity).setTitle("登录失败").setMessage(resId)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton("重试", new RetryClickListener(this)).show();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onSuccess() {
        dismissLoading();
        activity.finish();
    }

    @Override
    public void onError(OneKeyLoginTask.LoginResult resultCode, String failureInfo) {
        dismissLoading();
        // With ERROR_BINDOTHER, failureInfo is the bound number and gets formatted. With
        // ERROR_ONEKEY_LOGIN_ERROR it is shown unchanged as the message.
        if (resultCode == OneKeyLoginTask.LoginResult.ERROR_BINDOTHER) {
            String message = "您的账号已绑定:" + NumberFormatter.format(failureInfo)
                    + "请使用绑定手机号登录.";
            activity.showLoginError(message);
        } else if (resultCode == OneKeyLoginTask.LoginResult.ERROR_ONEKEY_LOGIN_ERROR) {
            activity.showLoginError(failureInfo);
        }
    }

    @Override
    public void onStart() {
        // Skips the dialog for an activity that is finishing; dismissLoading then sees null.
        if (!activity.mActivity.isFinishing()) {
            loadingDialog = LoadingDialog.show(activity.mActivity, "登录中...");
        }
    }

    @Override
    public void onFailure() {
        dismissLoading();
        showErrorDialog(R.string.loging_notice_service_error);
    }
}
