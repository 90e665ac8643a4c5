/*
 * Runnable that passes the owning UnbindPhoneTask's code and password to that task's callback when
 * run.
 */
package com.tellenix.xingtiku.user;

class DelayedCallRunnable implements Runnable {
  final UnbindPhoneTask owner;

  DelayedCallRunnable(UnbindPhoneTask owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.callback.onAccountResult(owner.code, owner.password);
  }
}
