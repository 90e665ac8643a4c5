/*
 * Loads the current mode's topics from the app database on whatever thread runs the callable,
 * filtered by the performer's question ids, answer serialize type and serialize id and by the view
 * model's timeStamp.
 */
package com.tellenix.xingtiku.topic;

import app.data.db.AppDatabase;

import com.tellenix.bean.TopicEntity;

import java.util.List;
import java.util.concurrent.Callable;

class TopicLoadCallable implements Callable<List<TopicEntity>> {

    final TopicViewModel presenter;

    TopicLoadCallable(TopicViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<TopicEntity> call() throws Exception {
        return AppDatabase
                .getInstance(presenter.getApplication())
                .topicDao()
                .queryTopics(presenter.modePerformer.getQuestionIds(),
                        presenter.modePerformer.getTopicAnswerSerializeType(),
                        presenter.timeStamp,
                        presenter.modePerformer.getSerializeId());
    }
}
