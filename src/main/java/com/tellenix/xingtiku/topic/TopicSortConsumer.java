/*
 * Sorts loaded topics in place with the mode performer's comparator and stores each topic's new
 * index in sortedIndex; with a null comparator, order and sortedIndex stay untouched.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.bean.TopicEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.functions.Consumer;

class TopicSortConsumer implements Consumer<List<TopicEntity>> {
    final TopicViewModel presenter;

    TopicSortConsumer(TopicViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<TopicEntity> topicEntities) throws Exception {
        Comparator<TopicEntity> comparator = presenter.modePerformer.getTopicEntityComparator();
        if (comparator != null) {
            // Collections.sort is stable, so topics that compare equal keep their loaded order.
            Collections.sort(topicEntities, comparator);
            for (int i = 0; i < topicEntities.size(); i++) {
                topicEntities.get(i).sortedIndex = i;
            }
        }
    }
}
