/*
 * Changes only finishDoTopic: instead of passing it on, it shows the topic card dialog with the
 * restart flag and saved progress; all other calls still reach the wrapped view.
 */
package com.tellenix.xingtiku.topic;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

public class TopicCardModeDelegate extends TopicModeDelegate {
    public TopicCardModeDelegate(TopicPageView delegate) {
        super(delegate);
    }
    @Override
    public void finishDoTopic() {
        // The cast requires the performer's context to be an AppCompatActivity.
        FragmentActivity context = (AppCompatActivity) getModePerformer().getContext();
        TopicCardDialogFragment.newInstance(getModePerformer().enableReStart(), getModePerformer().topicPageHost.getDoTopicInfo())
                .show(context.getSupportFragmentManager(), "topic_card");
    }
}
