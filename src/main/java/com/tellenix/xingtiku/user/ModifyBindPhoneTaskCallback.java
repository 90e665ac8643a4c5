/*
 * Tracks the change-bound-phone task: a loading dialog is shown on start and dismissed on every
 * outcome. Success toasts and finishes the activity, and failure toasts the error but leaves the
 * screen open for another try.
 */
package com.tellenix.xingtiku.user;

import com.oblelio.views.LoadingDialog;
import com.tellenix.contract.util.ToastUtil;

class ModifyBindPhoneTaskCallback implements ModifyBindPhoneTask.Callback {
    private final ModifyBindPhoneActivity activity;
    LoadingDialog loadingDialog;

    ModifyBindPhoneTaskCallback(ModifyBindPhoneActivity activity) {
        this.activity = activity;
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        // No dialog is shown for an activity that is finishing, so loadingDialog can stay null,
        // which dismissLoading allows.
        if (!activity.mActivity.isFinishing()) {
            loadingDialog = LoadingDialog.show(activity.mActivity, "正在修改...");
        }
    }

    @Override
    public void onSuccess() {
        dismissLoading();
        ToastUtil.show(activity, "修改成功");
        activity.finish();
    }

    @Override
    public void onError(String errorMessage) {
        dismissLoading();
        ToastUtil.show(activity, "修改失败:" + errorMessage);
    }
}
