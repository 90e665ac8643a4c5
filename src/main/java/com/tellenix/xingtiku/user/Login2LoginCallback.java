/*
 * Receives the account login task's events for Login2Activity: onStart shows a loading dialog, and
 * onSuccess and onError both dismiss it before moving on. The account and password are kept so the
 * retry and unbind dialog listeners can reuse them. Error codes either map to a string resource
 * shown in a retryable dialog, or open their own dialog or failure message and return early.
 */
package com.tellenix.xingtiku.user;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.oblelio.views.LoadingDialog;
import com.tellenix.net.UserLoginTask;
import com.tellenix.util.NumberFormatter;
import com.sytatia.escode.R;

class Login2LoginCallback implements UserLoginTask.LoginCallback {
    final String account;
    final String password;
    final Login2Activity activity;

    Login2LoginCallback(Login2Activity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }


    /**
     * Set in onStart and closed by dismissLoading; it stays null if onStart never ran.
     */
    LoadingDialog loadingDialog;

    /**
     * The retry button gets this callback through ConfirmDialogListener, while cancel only closes
     * the dialog.
     */
    private void showErrorDialog(@StringRes int resId) {
        new AlertDialog.Builder(activity).setTitle("登录失败").setMessage(resId)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton("重试", new ConfirmDialogListener(this)).show();
    }

    @Override
    public void onStart() {
        loadingDialog = LoadingDialog.show(activity.mActivity, "登录中...");
    }

    @Override
    public void onSuccess() {
        dismissLoading();
        // A pending auto-login shows the success dialog instead of returning a result. The flag is
        // cleared afterwards either way, so a later manual login finishes directly.
        if (activity.autoLoginPending) {
            activity.showLoginSuccessDialog();
        } else {
            activity.finishWithResult();
        }
        activity.autoLoginPending = false;
    }

    @Override
    public void onError(@androidx.annotation.NonNull UserLoginTask.LoginResult resultCode, String failureInfo) {
        dismissLoading();
        // -1 means no resource has been chosen. Result codes that none of the branches below match
        // leave it at -1, so no dialog is shown.
        @StringRes int resId = -1;
        if (resultCode == UserLoginTask.LoginResult.ERROR_NET_ERROR) {
            resId = R.string.netError;
        } else if (resultCode == UserLoginTask.LoginResult.ERROR_SERVICE_ERROR) {
            resId = R.string.loging_notice_service_error;
        } else if (resultCode == UserLoginTask.LoginResult.ERROR_USER_NOT_EXISTS) {
            // A missing user gets a dialog with only an OK button, wired to CancelDialogListener
            // instead of the retry path.
            new AlertDialog.Builder(activity.mActivity).setMessage("用户名不存在")
                    .setPositiveButton(android.R.string.ok, new CancelDialogListener(this)).show();
            return;
        } else if (resultCode == UserLoginTask.LoginResult.ERROR_AUDITION_ACCOUNT_INVALID) {
            resId = R.string.auditionAccountLoginTimeout;
        } else if (resultCode == UserLoginTask.LoginResult.ERROR_NEED_UNBIND) {
            /**
             *由于更换了手机，需要解绑原设备
             */
            new AlertDialog.Builder(activity.mActivity).setTitle("登录异常")
                    .setMessage("由于更换了手机，需要解绑原设备")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton("解绑", new UnbindClickListener(this, failureInfo)).show();
            // Here failureInfo is handed to the unbind listener as the login name. Returning skips
            // the generic error dialog.
            return;
        } else if (resultCode == UserLoginTask.LoginResult.ERROR_DOWNLOAD_USER_INFO_ERROR) {
            resId = R.string.get_userInfo_error;
        } else if (resultCode == UserLoginTask.LoginResult.ERRPR_SHOULD_USE_BINDPHONENUMER) {
            // For this code failureInfo is the bound phone number; it is formatted and shown
            // through the activity's failure message instead of a dialog.
            String message = "您的账号已绑定:" + NumberFormatter.format(failureInfo)
                    + ",请使用绑定手机号登录.";
            activity.showLoginFailure(message);
            return;
        }

        if (resId != -1) {
            showErrorDialog(resId);
        }
    }

    /**
     * Handles both a dialog that was never created and one that is already closed.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
