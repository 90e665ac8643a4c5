/*
 * An Rx Action0 that closes the given loading dialog if it is still on screen.
 */
package com.tellenix.net;

import com.oblelio.views.LoadingDialog;

import rx.functions.Action0;

class DismissDialogAction implements Action0 {
    private final LoadingDialog dialog;

    DismissDialogAction(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call() {
        // Checked first, so running the action after the dialog has closed does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
