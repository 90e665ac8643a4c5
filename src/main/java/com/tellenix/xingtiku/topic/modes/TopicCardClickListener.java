/*
 * Click handler for the topic-card button; a click tells the owner's page host to finish the topic
 * session.
 */
package com.tellenix.xingtiku.topic.modes;

import android.view.View;

class TopicCardClickListener implements View.OnClickListener {
    TopicCardClickListener(TopicCardModePerformer owner) {
        this.owner = owner;
    }

    final TopicCardModePerformer owner;


    @Override
    public void onClick(View v) {
        owner.topicPageHost.finishDoTopic();
    }
}
