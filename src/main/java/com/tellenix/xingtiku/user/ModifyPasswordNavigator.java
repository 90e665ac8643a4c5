/*
 * Runnable that asks ARouter for the UserModule service and opens the password-change screen with
 * the owning UnbindPhoneTask's context and username.
 */
package com.tellenix.xingtiku.user;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.contract.user.UserModule;

class ModifyPasswordNavigator implements Runnable {
  final UnbindPhoneTask owner;

  ModifyPasswordNavigator(UnbindPhoneTask owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    ARouter.getInstance().navigation(UserModule.class).startModifyPassword(owner.context, owner.username);
  }
}
