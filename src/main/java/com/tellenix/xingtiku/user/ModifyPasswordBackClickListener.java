/*
 * Back handler for the password change screen: it hides the soft keyboard first and then finishes
 * the activity held in its mActivity field.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

import com.tellenix.util.ui.KeyboardUtil;

class ModifyPasswordBackClickListener implements View.OnClickListener {
    final ModifyPasswordActivity activity;

    ModifyPasswordBackClickListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideSoftKeyboard(activity);
        activity.mActivity.finish();
    }
}
