package com.tellenix.bokecc_live_new.activity;

import com.tellenix.bokecc_live_new.util.SoftKeyboardHelper;

/**
 * Lets the chat panel know whether the keyboard is up, so back closes it first.
 */
class KeyboardCallback implements SoftKeyboardHelper.OnKeyboardListener {
    final LiveActivity activity;

    KeyboardCallback(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShow(int keyboardHeight) {
        if (activity.chatLayoutController != null) {
            activity.chatLayoutController.setKeyboardShown(true);
        }
    }

    @Override
    public void onKeyboardHide() {
        if (activity.chatLayoutController != null) {
            activity.chatLayoutController.setKeyboardShown(false);
        }
    }
}
