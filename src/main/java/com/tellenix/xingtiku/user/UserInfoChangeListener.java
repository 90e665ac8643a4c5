/*
 * Reloads the user icon on UserInfoActivity whenever UserInfoManager reports that the user's info
 * has changed.
 */
package com.tellenix.xingtiku.user;

import com.tellenix.global.UserInfoManager;

class UserInfoChangeListener implements UserInfoManager.UserInfoListener {
    final UserInfoActivity activity;

    UserInfoChangeListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoChange(UserInfoManager manager) {
        activity.loadUserIcon();
    }
}
