package com.tellenix.xingtiku.topic.modes;

import android.view.View;

import com.tellenix.bean.TopicEntity;

/** Keeps the "删除" button on the page's question: usable while it is still in the book. */
class DeleteButtonListener implements TopicModePerformer.TopicPageChangeListener {
    final WrongSetModePerformer performer;
    final View button;
    TopicEntity current;

    DeleteButtonListener(WrongSetModePerformer performer, View button) {
        this.performer = performer;
        this.button = button;
    }

    @Override
    public void onTopicPageChanged(int position, TopicEntity topicEntity) {
        current = topicEntity;
        button.setEnabled(topicEntity.getTopicWrongInfo() != null);
    }
}
