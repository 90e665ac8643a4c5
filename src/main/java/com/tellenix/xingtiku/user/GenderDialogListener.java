/*
 * Handles a choice in the gender dialog by turning the picked item into a gender code, showing
 * that gender's description in the activity, closing the dialog and refreshing the submit button.
 */
package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

import com.tellenix.global.UserInfoManager;

class GenderDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;
    GenderDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0 gives gender 1 and item 1 gives gender 0.
        int gender = 1 - which;
        if (activity.gender != gender) {
            activity.gender = gender;
        }

        activity.mTvGender.setText(UserInfoManager.Gender.getGener(activity.gender).getDesc());
        dialog.dismiss();
        activity.updateSubmitButton();
    }
}
