/*
 * Collects wrong-set items from an Rx stream and, on completion, shows the empty or content view
 * in the activity. An item with subjectId −1 is stored on the activity as the overall stats
 * instead of being listed.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.util.rx.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

class TopicWrongSetSubscriber extends BaseSubscriber<TopicWrongSetActivity.TopicWrongSetItem> {
  private final List<TopicWrongSetActivity.TopicWrongSetItem> items = new ArrayList<>();

  final TopicWrongSetActivity activity;

  TopicWrongSetSubscriber(TopicWrongSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(TopicWrongSetActivity.TopicWrongSetItem item) {
    if (item.subjectId == -1) {
      activity.stats = item;
    } else {
      items.add(item);
    }
  }

  @Override
  public void onCompleted() {
    // Only subject items count here, so a stream holding just the stats item still shows the empty
    // view.
    if (items.isEmpty()) {
      activity.mChangeFaces.showEmptyView();
    } else {
      activity.mChangeFaces.showContentView();
      activity.showStats(items);
    }
  }

  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);
    activity.mChangeFaces.showErrorView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Clearing at start keeps the list to this run's items.
    items.clear();
  }
}
