package com.tellenix.xingtiku.topic;

import io.reactivex.functions.Action;

/**
 * Restart work meant for a background thread.
 */
class RestartOnIoAction implements Action {
    final TopicViewModel viewModel;

    RestartOnIoAction(TopicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() throws Exception {
        // Any Exception is printed and swallowed, so the chain goes on to its next step even if
        // the restart failed.
        try {
            viewModel.modePerformer.doRestartOnIoThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
