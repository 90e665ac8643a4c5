/*
 * Captures one SMS event's event, result and data so they can be handed unchanged to the owner's
 * onSmsEvent later, on whichever thread runs it.
 */
package com.tellenix.xingtiku.user;

class RegisterSmsEventRunnable implements Runnable {
  final RegisterSmsEventHandler owner;

  final int event;

  final int result;

  final Object data;

  RegisterSmsEventRunnable(RegisterSmsEventHandler owner, int event, int result, Object data) {
    this.owner = owner;
    this.event = event;
    this.result = result;
    this.data = data;
  }

  @Override
  public void run() {
    owner.onSmsEvent(event, result, data);
  }
}
