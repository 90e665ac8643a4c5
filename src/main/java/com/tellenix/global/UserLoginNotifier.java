/*
 * Tells every LoginStateListener registered on the manager about a login-state change, passing the
 * manager and the login flag fixed at construction.
 */
package com.tellenix.global;

import java.util.Iterator;

class UserLoginNotifier implements Runnable {

    final UserInfoManager mUserInfoManager;

    final boolean mIsLogin;

    UserLoginNotifier(UserInfoManager manager, boolean isLogin) {
        mUserInfoManager = manager;
        mIsLogin = isLogin;
    }

    @Override
    public void run() {
        // Walks the manager's live listener collection directly, in its iteration order.
        Iterator<UserInfoManager.LoginStateListener> iter = mUserInfoManager.loginStateListeners.iterator();
        while (iter.hasNext()) {
            UserInfoManager.LoginStateListener listener = iter.next();
            listener.onLogin(mUserInfoManager, mIsLogin);
        }
    }

}
