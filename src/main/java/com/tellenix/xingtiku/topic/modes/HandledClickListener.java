/*
 * Works on the question that HandledButtonListener last saw on a page change: it replaces the
 * question's wrong-question info with a new bean in status 2 that keeps the subject id, passes it
 * to the page's save callbacks and disables the button.
 */
package com.tellenix.xingtiku.topic.modes;

import android.view.View;
import android.widget.Toast;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.db.TopicWrongBean;

/** Marks the page's question as mastered (已消灭). */
class HandledClickListener implements View.OnClickListener {
    final WrongSetModePerformer performer;
    final HandledButtonListener buttonListener;

    HandledClickListener(WrongSetModePerformer performer, HandledButtonListener buttonListener) {
        this.performer = performer;
        this.buttonListener = buttonListener;
    }

    @Override
    public void onClick(View v) {
        TopicEntity topic = buttonListener.current;
        if (topic == null || topic.getTopicWrongInfo() == null) {
            return;
        }
        // Status 2 is the value HandledButtonListener treats as mastered, so the button stays
        // disabled when the page comes back to this question.
        TopicWrongBean handled = new TopicWrongBean(topic.getQuestionId(), topic.getTopicWrongInfo().getSubjectId(), 2);
        topic.setTopicWrongInfo(handled);
        performer.topicPageHost.getSaveCallbacks().saveWrongBean(handled);
        v.setEnabled(false);
        Toast.makeText(v.getContext(), "已移入已消灭", Toast.LENGTH_SHORT).show();
    }
}
