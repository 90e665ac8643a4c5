package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

import com.tellenix.net.async.InfiniteAsyncTask;

/**
 * Confirm button of the unbind dialog. The login name is the failureInfo that Login2LoginCallback
 * received with ERROR_NEED_UNBIND.
 */
class UnbindClickListener implements DialogInterface.OnClickListener {
    private final Login2LoginCallback callback;
    private final String loginName;

    UnbindClickListener(Login2LoginCallback callback, String loginName) {
        this.callback = callback;
        this.loginName = loginName;
    }

    //解绑
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The task encodes the password for its request and logs in again with the raw one, and the
        // user name is read and trimmed from the input field at click time, not at dialog creation.
        InfiniteAsyncTask<String, Void, Integer> unbindTask =
                new UnbindPhoneTask(callback.activity.mActivity, callback.activity, loginName,
                        callback.password,
                        callback.activity.mEtUserName.getText().toString().trim()).startWork(new String[0]);
        // The running task is added to the activity's getOnDestoryCencelHelper.
        callback.activity.getOnDestoryCencelHelper().add(unbindTask);
    }
}
