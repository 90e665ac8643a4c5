/*
 * Links topics that belong to the same question. It buckets the loaded topics by questionId, then
 * gives every topic in a bucket the whole bucket, itself included and in load order, as its
 * groupTopicEntities. It changes the entities in place as a side step of the view model's loading
 * chain.
 */
package com.tellenix.xingtiku.topic;

import android.util.SparseArray;

import com.tellenix.bean.TopicEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

class TopicGroupingConsumer implements Consumer<List<TopicEntity>> {

    final TopicViewModel viewModel;

    TopicGroupingConsumer(TopicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<TopicEntity> topicEntityList) throws Exception {
        final SparseArray<List<TopicEntity>> sparseArray = new SparseArray<>();
        for (TopicEntity topicEntity : topicEntityList) {
            // Grouping uses the exact int questionId, so a topic with a unique id ends up in a
            // group of one.
            List<TopicEntity> list = sparseArray.get(topicEntity.getQuestionId());
            if (list == null) {
                list = new ArrayList<>();
                sparseArray.put(topicEntity.getQuestionId(), list);
            }
            list.add(topicEntity);
        }


        for (int i = 0; i < sparseArray.size(); i++) {
            List<TopicEntity> tempList = sparseArray.valueAt(i);
            for (TopicEntity topicEntity : tempList) {
                // Clearing first stops a repeated load from appending duplicates to an existing
                // group.
                topicEntity.groupTopicEntities.clear();
                topicEntity.groupTopicEntities.addAll(tempList);
            }
        }
    }
}
