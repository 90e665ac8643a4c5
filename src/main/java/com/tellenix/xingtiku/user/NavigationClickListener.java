/*
 * Toolbar navigation listener: hides the soft keyboard first, then finishes the activity held in
 * RegisterActivity.mActivity.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

import com.tellenix.util.ui.KeyboardUtil;

class NavigationClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    NavigationClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideSoftKeyboard(activity);
        activity.mActivity.finish();
    }
}
