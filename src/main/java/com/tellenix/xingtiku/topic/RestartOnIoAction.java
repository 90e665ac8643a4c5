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
        // Any Exception is printed and rethrown, so the chain ends with an error if
        // the restart failed.
        try {
            viewModel.modePerformer.doRestartOnIoThread();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
