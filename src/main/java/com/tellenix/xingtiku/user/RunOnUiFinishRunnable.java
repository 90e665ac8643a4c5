/*
 * Runnable that makes the password change activity submit the change, reaching the activity
 * through the enclosing SMS event handler.
 */
package com.tellenix.xingtiku.user;

class RunOnUiFinishRunnable implements Runnable {
    final ModifyPasswordSmsEventHandler outer;

    RunOnUiFinishRunnable(ModifyPasswordSmsEventHandler outer) {

        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.submitChange();
    }
}
