/*
 * Rx action that replaces the view model's progress record with a new DoTopicInfo. The record is
 * keyed by the mode performer's serialize id and sized to the current topic list.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.bean.topicInfo.DoTopicInfo;

import io.reactivex.functions.Action;

class CreateDoTopicInfoAction implements Action {
    final TopicViewModel viewModel;

    CreateDoTopicInfoAction(TopicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() throws Exception {
        viewModel.topicInfo = new DoTopicInfo(viewModel.modePerformer.getSerializeId());
        viewModel.topicInfo.setTopicCount(viewModel.topicList.size());
    }
}
