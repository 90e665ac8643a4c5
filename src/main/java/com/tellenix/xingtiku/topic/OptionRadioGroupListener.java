/*
 * When the checked radio in a single-choice group changes, stores the checked option's letter in
 * the topic entity through setUserAnswerAndMarkModify.
 */
package com.tellenix.xingtiku.topic;

import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.tellenix.bean.TopicEntity;

class OptionRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    final TopicOptionViewFactory optionFactory;
    final TopicEntity topicEntity;

    OptionRadioGroupListener(TopicOptionViewFactory optionFactory, TopicEntity topicEntity) {
        this.optionFactory = optionFactory;
        this.topicEntity = topicEntity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Scans every button instead of mapping checkedId; with index 2 checked, the stored answer
        // is "C".
        for (int i = 0; i < optionFactory.optionButtons.size(); i++) {
            if (optionFactory.optionButtons.get(i).isChecked()) {
                topicEntity.setUserAnswerAndMarkModify(TopicOptionViewFactory.LETTERS[i]);
            }
        }
    }
}
