/*
 * An Rx Action0 that dismisses the LoadingDialog it was given each time it is invoked, so it can
 * be attached to an observable chain to close that dialog.
 */
package com.tellenix.xingtiku.topic.modes;

import com.oblelio.views.LoadingDialog;

import rx.functions.Action0;

class DismissLoadingAction implements Action0 {
    final BaseTopicModePerformer owner;
    final LoadingDialog dialog;

    DismissLoadingAction(BaseTopicModePerformer resultPageLauncher, LoadingDialog loadingDialog) {
        this.owner = resultPageLauncher;
        this.dialog = loadingDialog;
    }

    @Override
    public void call() {
        dialog.dismiss();
    }
}
