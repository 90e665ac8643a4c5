/*
 * Returns the sub-questions of a group topic. It scans the view model's topic list in order and
 * takes the first entry whose question id matches.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.bean.TopicEntity;

import java.util.List;

class GroupTopicsProvider implements TopicController.GroupTopicsSource {
    final TopicViewModel viewModel;

    GroupTopicsProvider(TopicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public List<TopicEntity> getGroupTopics(int questionId) {
        for (TopicEntity topicEntity : viewModel.topicList) {
            if (topicEntity.getQuestionId() == questionId)
                return topicEntity.groupTopicEntities;
        }
        // No match, which includes an empty list, returns null, so callers must check for it.
        return null;
    }
}
