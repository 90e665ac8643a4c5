/*
 * Rx action that restores the topic screen after a restart. It shows the content state, clears
 * each topic's user answer and republishes the same list so observers redraw. It then lets the
 * mode performer run its after-restart step.
 */
package com.tellenix.xingtiku.topic;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.bean.TopicEntity;

import io.reactivex.functions.Action;

class ResetTopicRunnable implements Action {
    final TopicViewModel viewModel;

    ResetTopicRunnable(TopicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() throws Exception {

        viewModel.viewStateLiveData.setValue(StateFrameLayout.ViewState.CONTENT);
        for (TopicEntity topicItem : viewModel.topicList) {
            topicItem.setUserAnswer(null);
        }
        viewModel.topicListLiveData.setValue(viewModel.topicList);

        viewModel.modePerformer.onAfterRestart();
    }
}
