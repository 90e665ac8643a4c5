/*
 * Loads the favourite questions for an id string from the topic DAO, with answers in EXAM
 * serialization.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.bean.TopicEntity;
import com.tellenix.enumerate.TopicAnswerSerializeType;

import java.util.List;

import app.data.db.AppDatabase;
import rx.functions.Func1;

/** The favourite questions for the ids. */
class LoadCollectionTopicsFunc implements Func1<String, List<TopicEntity>> {
    final ShoucangAndBijiActivity activity;

    LoadCollectionTopicsFunc(ShoucangAndBijiActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<TopicEntity> call(String ids) {
        // The ids string is passed straight from the favourite-id lookup.
        return AppDatabase.get(activity.getApplicationContext()).getTopicDao().queryTopics(ids,
                TopicAnswerSerializeType.EXAM, 0L, null);
    }
}
