/*
 * An Rx Action0 tied to a ResultPageLauncher that dismisses the given LoadingDialog each time it
 * is called, so it can serve as a step in an observable chain.
 */
package com.tellenix.xingtiku.topic.modes;

import com.oblelio.views.LoadingDialog;

import rx.functions.Action0;

class DismissProgressAction implements Action0 {
    final ResultPageLauncher owner;
    final LoadingDialog dialog;

    DismissProgressAction(ResultPageLauncher owner, LoadingDialog progressDialog) {
        this.owner = owner;
        this.dialog = progressDialog;
    }

    @Override
    public void call() {
        dialog.dismiss();
    }
}
