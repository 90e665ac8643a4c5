/*
 * On each user-info emission, shows the toolbar's login menu item only while the user is not
 * logged in, and hides and disables it otherwise.
 */
package com.sytatia.xingtiku;

import com.tellenix.contract.communicate.IUserInfoManager;

import rx.functions.Action1;

class UserInfoCallback implements Action1<IUserInfoManager.IUserInfo> {
    final HomeToolbar toolbar;

    UserInfoCallback(HomeToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void call(IUserInfoManager.IUserInfo iUserInfo) {
        toolbar.setLoginMenuVisible(!iUserInfo.hasLogin());
    }
}
