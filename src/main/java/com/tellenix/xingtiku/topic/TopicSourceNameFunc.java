/*
 * Rx mapping step that returns the key the topic-source DAO finds for the activity's own
 * topicSource field.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.enumerate.TopicSource;

import app.data.db.AppDatabase;

import rx.functions.Func1;

class TopicSourceNameFunc implements Func1<TopicSource, String> {
  final ShoucangAndBijiActivity activity;

  TopicSourceNameFunc(ShoucangAndBijiActivity activity) {
    this.activity = activity;
  }

  @Override
  public String call(TopicSource topicSource) {
    return AppDatabase.get(activity.getApplicationContext()).getTopicSourceDao()
        .queryTopicKey(activity.topicSource);
  }
}
