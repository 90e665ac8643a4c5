/*
 * Forwards the outcome of the pre-login started in OneKeyLoginManager's constructor to its
 * loginResultCallback after closing the loading dialog; if no callback has been set yet, the
 * outcome is dropped.
 */
package com.tellenix.xingtiku.user;

import com.mobile.auth.gatewayauth.PreLoginResultListener;

class AuthPreLoginListener implements PreLoginResultListener {
  final OneKeyLoginManager authManager;

  AuthPreLoginListener(OneKeyLoginManager authManager) {
    this.authManager = authManager;
  }

  @Override
  public void onTokenFailed(String vendor, String ret) {
    authManager.dismissLoading();
    if (authManager.loginResultCallback != null) {
      authManager.loginResultCallback.onFailed(vendor, ret);
    }
  }

  @Override
  public void onTokenSuccess(String vendor) {
    authManager.dismissLoading();
    if (authManager.loginResultCallback != null) {
      authManager.loginResultCallback.onSuccess(vendor);
    }
  }
}
