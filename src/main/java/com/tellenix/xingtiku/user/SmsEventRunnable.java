package com.tellenix.xingtiku.user;

class SmsEventRunnable implements Runnable {
  final SmsCallbackHandler handler;
  final int what;
  final int arg1;
  final Object payload;

  SmsEventRunnable(SmsCallbackHandler handler, int what, int arg1, Object payload) {
    this.handler = handler;
    this.what = what;
    this.arg1 = arg1;
    this.payload = payload;
  }

  @Override
  public void run() {
    handler.handleSmsResult(what, arg1, payload);
  }
}
