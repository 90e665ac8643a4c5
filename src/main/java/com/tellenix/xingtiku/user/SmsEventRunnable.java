/*
 * Carries one SMS event's arguments so that SmsCallbackHandler.handleSmsResult can run with them
 * later on the main thread.
 */
package com.tellenix.xingtiku.user;

class SmsEventRunnable implements Runnable {
  final SmsCallbackHandler handler;
  final int event;
  final int result;
  final Object data;

  SmsEventRunnable(SmsCallbackHandler handler, int event, int result, Object data) {
    this.handler = handler;
    this.event = event;
    this.result = result;
    this.data = data;
  }

  @Override
  public void run() {
    handler.handleSmsResult(event, result, data);
  }
}
