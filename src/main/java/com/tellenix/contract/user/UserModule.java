/*
 * Declares the account screens another module may open: login, SMS login, registration and
 * password change, each taking an optional user name that may be null.
 */
package com.tellenix.contract.user;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The account pages, for other modules. Found through ARouter.
 */
public interface UserModule extends IProvider {
    void startLogin(Context context, @Nullable String userName);

    void startModifyPassword(Context context, @Nullable String userName);

    void startRegister(Context context, @Nullable String userName);

    void startSMSLogin(Context context, @Nullable String userName);
}
