/*
 * Makes the user screens reachable from other modules through ARouter at /user/module. Each start
 * method opens one activity and init does nothing. The login, register and SMS-login screens
 * receive the userName argument, while startModifyPassword does not use it.
 */
package com.tellenix.xingtiku.user;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellenix.contract.user.UserModule;

@Route(path = "/user/module")
public class UserModuleImpl implements UserModule {
    @Override
    public void init(Context context) {

    }

    @Override
    public void startLogin(Context context, @Nullable String userName) {
        Login2Activity.start(context, userName);
    }

    @Override
    public void startModifyPassword(Context context, @Nullable String userName) {
        // The userName parameter is not passed on; the screen starts with only the context.
        ModifyPasswordActivity.start(context);
    }

    @Override
    public void startRegister(Context context, @Nullable String userName) {
        RegisterActivity.start(context,userName);
    }

    @Override
    public void startSMSLogin(Context context, @Nullable String userName) {
        SMSLoginActivity.start(context,userName);
    }

}
