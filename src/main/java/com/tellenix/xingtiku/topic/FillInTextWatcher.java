/*
 * Each edit of the fill-in field stores the trimmed text as the topic's answer and marks it
 * changed. The factory's submit button is enabled only while the topic reports an answer.
 */
package com.tellenix.xingtiku.topic;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the typed text as the user's answer; submitting is possible once something is typed. */
class FillInTextWatcher implements TextWatcher {
    final TopicOptionViewFactory factory;
    final com.tellenix.bean.TopicEntity topicEntity;

    FillInTextWatcher(TopicOptionViewFactory factory, com.tellenix.bean.TopicEntity topicEntity) {
        this.factory = factory;
        this.topicEntity = topicEntity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed before storing, so "  42 " is kept as "42" and a field of only spaces is stored
        // as an empty answer.
        topicEntity.setUserAnswerAndMarkModify(s.toString().trim());
        factory.submitButton.setEnabled(topicEntity.userHasAnswer());
    }
}
