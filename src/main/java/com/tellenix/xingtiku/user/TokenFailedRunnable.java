/*
 * Handles a token failure on the UI thread: closes the auth page and the loading dialog, then
 * either falls back or reports the failure. With a non-empty message, each report raises
 * retryCount, so the reports made at counts 0, 1 and 2 reach tokenCallback, and the next failure,
 * at count 3, goes to fallbackCallback instead. While tokenCallback is null, the count does not
 * change.
 */
package com.tellenix.xingtiku.user;

class TokenFailedRunnable implements Runnable {
  final AliTokenResultListener owner;

  TokenFailedRunnable(AliTokenResultListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.manager.closeAuthPage();
    owner.manager.dismissLoading();
    if (owner.manager.retryCount >= 3) {
      if (owner.manager.fallbackCallback != null) {
        owner.manager.fallbackCallback.onFallback();
      }
    } else if (owner.manager.tokenCallback != null) {
      if (!owner.message.toString().equals("")) {
        ++owner.manager.retryCount;
      }
      owner.manager.tokenCallback.onTokenFailed(owner.message.toString());
    }
  }
}
