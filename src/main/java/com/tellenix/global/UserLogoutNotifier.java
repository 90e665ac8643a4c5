/*
 * Tells every LoginStateListener registered on the manager that a logout happened, passing the
 * code fixed at construction.
 */
package com.tellenix.global;

import java.util.Iterator;

class UserLogoutNotifier implements Runnable {

    final UserInfoManager mUserInfoManager;

    final int mCode;

    UserLogoutNotifier(UserInfoManager manager, int code) {
        mUserInfoManager = manager;
        mCode = code;
    }

    @Override
    public void run() {
        Iterator<UserInfoManager.LoginStateListener> iter = mUserInfoManager.loginStateListeners.iterator();
        while (iter.hasNext()) {
            UserInfoManager.LoginStateListener listener = iter.next();
            listener.onLogout(mCode);
        }
    }

}
