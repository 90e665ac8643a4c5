/*
 * Handles the SMS login task's events for SMSLoginActivity. A loading dialog is shown on start
 * unless the activity is finishing. Success closes it and finishes the activity. onError reports
 * the already-bound number through showLoginError, and onFailure offers a retry that calls
 * smsLogin again.
 */
package com.tellenix.xingtiku.user;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.oblelio.views.LoadingDialog;
import com.tellenix.net.SMSLoginTask;
import com.tellenix.util.NumberFormatter;
import com.sytatia.escode.R;

class SMSLoginTaskCallback implements SMSLoginTask.LoginCallback {
    LoadingDialog loadingDialog;
    final SMSLoginActivity activity;

    SMSLoginTaskCallback(SMSLoginActivity activity) {
        this.activity = activity;
    }

    private void showErrorDialog(@StringRes int resId) {
        // The retry button is BindPhoneRetryClickListener, which calls back into the activity
        // through this callback's activity field.
        new AlertDialog.Builder(activity).setTitle("登录失败").setMessage(resId)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton("重试", new BindPhoneRetryClickListener(this)).show();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        if (!activity.mActivity.isFinishing()) {
            loadingDialog = LoadingDialog.show(activity.mActivity, "登录中...");
        }
    }


    @Override
    public void onSuccess() {
        dismissLoading();
        activity.finish();
    }

    @Override
    public void onError(String boundPhone) {
        dismissLoading();

        String message = "您的账号已绑定:" + NumberFormatter.format(boundPhone)
                + "请使用绑定手机号登录.";
        activity.showLoginError(message);
    }

    @Override
    public void onFailure() {
        dismissLoading();
        showErrorDialog(R.string.loging_notice_service_error);
    }
}
