/*
 * Runnable that finishes the password change activity, reached through the enclosing
 * change-password task.
 */
package com.tellenix.xingtiku.user;

class ModifyPasswordFinishRunnable implements Runnable {
    final ModifyPasswordActivity.ChangePasswordTask outer;

    ModifyPasswordFinishRunnable(ModifyPasswordActivity.ChangePasswordTask outer) {

        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.finish();
    }
}
