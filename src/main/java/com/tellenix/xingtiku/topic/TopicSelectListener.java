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
     * sortedIndex selects the page; each sub-question of a group has a page of its own.
     */
    @Override
    public void onTopicSelected(TopicEntity topicEntity, int indexInGroup) {
        viewModel.modePerformer.topicPageHost.setCurrentItem(topicEntity.sortedIndex, true);
    }
}
