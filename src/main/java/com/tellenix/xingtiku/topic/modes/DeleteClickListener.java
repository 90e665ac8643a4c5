/*
 * Works on the question that DeleteButtonListener last saw on a page change: it clears the
 * question's wrong-question info in memory, deletes the stored entry on the disk-io executor and
 * disables the button.
 */
package com.tellenix.xingtiku.topic.modes;

import android.view.View;
import android.widget.Toast;

import com.tellenix.bean.TopicEntity;
import com.tellenix.contract.util.AppExecutors;

import core.data.db.repository.WrongTopicRepository;

/** Removes the page's question from the wrong-question book. */
class DeleteClickListener implements View.OnClickListener {
    final WrongSetModePerformer performer;
    final DeleteButtonListener buttonListener;

    DeleteClickListener(WrongSetModePerformer performer, DeleteButtonListener buttonListener) {
        this.performer = performer;
        this.buttonListener = buttonListener;
    }

    @Override
    public void onClick(View v) {
        TopicEntity topic = buttonListener.current;
        // With no page seen yet, or the question already removed, nothing happens, so a second tap
        // does not delete again.
        if (topic == null || topic.getTopicWrongInfo() == null) {
            return;
        }
        int questionId = topic.getQuestionId();
        topic.setTopicWrongInfo(null);
        AppExecutors.diskIO().execute(() -> WrongTopicRepository.delete(questionId));
        v.setEnabled(false);
        Toast.makeText(v.getContext(), "已从错题本删除", Toast.LENGTH_SHORT).show();
    }
}
