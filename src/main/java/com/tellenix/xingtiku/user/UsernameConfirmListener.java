/*
 * Checks the name typed in the username dialog; a valid name is copied to the activity's label and
 * nickname field, the dialog is closed and the submit button refreshed, while an invalid one shows
 * a short toast and leaves the dialog open.
 */
package com.tellenix.xingtiku.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.tellenix.contract.util.ToastUtil;

class UsernameConfirmListener implements View.OnClickListener {
    final UserInfoActivity activity;
    final EditText usernameInput;
    final AlertDialog dialog;
    UsernameConfirmListener(UserInfoActivity activity, EditText usernameInput, AlertDialog dialog) {
        this.activity = activity;
        this.usernameInput = usernameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Input is trimmed first, so " a " becomes "a" and fails the length check, and the space
        // check only catches inner spaces such as "a b".
        String oldName = usernameInput.getText().toString().trim();

        String message = null;
        if (TextUtils.isEmpty(oldName)) {
            message = "用户名不能为空";
        } else if (oldName.length() < 2) {
            message = "长度过短";
        } else if (oldName.contains(" ")) {
            message = "用户名不能含有空格";
        } else {
            activity.mTvUserName.setText(oldName);
            activity.nickname = oldName;
            dialog.dismiss();
            activity.updateSubmitButton();
            return;
        }
        ToastUtil.show(message, Toast.LENGTH_SHORT);
    }
}
