package com.tellenix.xingtiku.user;

class ArgsRunnable implements Runnable {
  final RegisterSmsEventHandler owner;

  final int arg1;

  final int arg2;

  final Object event;

  ArgsRunnable(RegisterSmsEventHandler owner, int arg1, int arg2, Object event) {
    this.owner = owner;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.event = event;
  }

  @Override
  public void run() {
    owner.onSmsEvent(arg1, arg2, event);
  }
}
