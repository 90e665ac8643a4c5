/*
 * Handles a token success on the UI thread by closing the auth page and the loading dialog, then
 * passing the token to tokenCallback only when the token does not parse as JSON.
 */
package com.tellenix.xingtiku.user;

class TokenSuccessRunnable implements Runnable {
  final AliTokenResultListener owner;
  final String token;

  TokenSuccessRunnable(AliTokenResultListener owner, String token) {
    this.owner = owner;
    this.token = token;
  }

  @Override
  public void run() {
    owner.manager.closeAuthPage();
    owner.manager.dismissLoading();
    if (!owner.manager.isJson(token) && owner.manager.tokenCallback != null) {
      owner.manager.tokenCallback.onTokenSuccess(token);
    }
  }
}
