package com.tellenix.xingtiku.topic.modes;

import android.view.View;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.db.TopicWrongBean;

/** Keeps the "已掌握" button on the page's question: usable while the question is not yet 已消灭. */
class HandledButtonListener implements TopicModePerformer.TopicPageChangeListener {
    final WrongSetModePerformer performer;
    final View button;
    TopicEntity current;

    HandledButtonListener(WrongSetModePerformer performer, View button) {
        this.performer = performer;
        this.button = button;
    }

    @Override
    public void onTopicPageChanged(int position, TopicEntity topicEntity) {
        current = topicEntity;
        TopicWrongBean bean = topicEntity.getTopicWrongInfo();
        button.setEnabled(bean != null && bean.getCurrentTopicWrongStatus() != 2);
    }
}
