/*
 * Rx mapping step that turns a key string into its stored topics. It queries the topic DAO with
 * the EXAM answer type, 0L and null as fixed arguments, and uses the application context so the
 * activity is not passed to the database.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.bean.TopicEntity;
import com.tellenix.enumerate.TopicAnswerSerializeType;

import app.data.db.AppDatabase;

import java.util.List;

import rx.functions.Func1;

class LoadTopicsByKeyFunc implements Func1<String, List<TopicEntity>> {
  final ShoucangAndBijiActivity activity;

  LoadTopicsByKeyFunc(ShoucangAndBijiActivity activity) {
    this.activity = activity;
  }

  @Override
  public List<TopicEntity> call(String s) {
    return AppDatabase.get(activity.getApplicationContext()).getTopicDao().queryTopics(s,
        TopicAnswerSerializeType.EXAM, 0L, null);
  }
}
