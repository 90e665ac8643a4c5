/*
 * Rx mapping step that builds a wrong-set item from a (subject id, label) pair and fills its three
 * counts.
 */
package com.tellenix.xingtiku.topic;

import android.util.Pair;

import core.data.db.repository.WrongTopicRepository;

import rx.functions.Func1;

class WrongSetItemFunc implements Func1<Pair<Integer, String>, TopicWrongSetActivity.TopicWrongSetItem> {

  final TopicWrongSetActivity activity;

  WrongSetItemFunc(TopicWrongSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public TopicWrongSetActivity.TopicWrongSetItem call(Pair<Integer, String> pair) {
    Integer subjectID = pair.first;
    TopicWrongSetActivity.TopicWrongSetItem stat =
        new TopicWrongSetActivity.TopicWrongSetItem(subjectID, pair.second);
    // Three separate count queries run for each subject, with status 0, 1 and 2, on whichever
    // thread calls this.
    stat.notHandledCount = WrongTopicRepository.countWrongTopics(subjectID, 0);
    stat.handlingCount = WrongTopicRepository.countWrongTopics(subjectID, 1);
    stat.handledCount = WrongTopicRepository.countWrongTopics(subjectID, 2);
    return stat;
  }
}
