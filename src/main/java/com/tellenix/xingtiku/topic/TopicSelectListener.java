package com.tellenix.xingtiku.topic;

import com.tellenix.bean.TopicEntity;

/**
 * Moves the topic pager to the tapped topic.
 */
class TopicSelectListener implements TopicController.OnTopicSelectListener {
    final TopicViewModel viewModel;

    TopicSelectListener(TopicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * sortedIndex selects the page. indexInGroup selects the sub-question within a group.
     */
    @Override
    public void onTopicSelected(TopicEntity topicEntity, int indexInGroup) {
        viewModel.modePerformer.topicPageHost.selectTopic(topicEntity.sortedIndex, indexInGroup);
    }
}
