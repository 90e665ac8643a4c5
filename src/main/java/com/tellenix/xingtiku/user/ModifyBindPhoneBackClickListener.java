/*
 * Back button handler that hides the soft keyboard for the activity and then finishes the screen
 * through its mActivity reference.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

import com.tellenix.util.ui.KeyboardUtil;

class ModifyBindPhoneBackClickListener implements View.OnClickListener {
    private final ModifyBindPhoneActivity activity;

    ModifyBindPhoneBackClickListener(ModifyBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(activity);
        activity.mActivity.finish();
    }
}
