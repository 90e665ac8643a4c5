package com.tellenix.xingtiku.topic;

import com.tellenix.enumerate.TopicSource;

import app.data.db.AppDatabase;
import rx.functions.Func1;

/** Ids of the favourite questions of the section picked on the screen. */
class CollectionSourceNameFunc implements Func1<TopicSource, String> {
    final ShoucangAndBijiActivity activity;

    CollectionSourceNameFunc(ShoucangAndBijiActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call(TopicSource topicSource) {
        return AppDatabase.get(activity.getApplicationContext()).getTopicSourceDao().getFavoriteIds(topicSource);
    }
}
