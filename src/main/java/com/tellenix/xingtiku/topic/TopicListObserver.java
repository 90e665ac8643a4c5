/*
 * Rebuilds the question page's pages whenever the observed question list changes.
 */
package com.tellenix.xingtiku.topic;

import androidx.lifecycle.Observer;

import com.tellenix.bean.TopicEntity;

import java.util.List;

/** Builds the pages once the questions are loaded. */
class TopicListObserver implements Observer<List<TopicEntity>> {
    final Topic3Activity activity;

    TopicListObserver(Topic3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<TopicEntity> topics) {
        // The delivered list is not passed on. The change alone triggers the rebuild.
        activity.setupPages();
    }
}
