/*
 * Keeps a multi-choice topic's stored answer in step with its check boxes: after any box changes,
 * every box is reread, its letter is added to or removed from the entity, and submit is enabled
 * only while some answer remains.
 */
package com.tellenix.xingtiku.topic;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tellenix.bean.TopicEntity;

class OptionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final TopicOptionViewFactory optionFactory;
    final TopicEntity topicEntity;

    OptionCheckedChangeListener(TopicOptionViewFactory optionFactory, TopicEntity topicEntity) {
        this.optionFactory = optionFactory;
        this.topicEntity = topicEntity;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // The box id is its option index, set by the factory when it builds the row, so it also
        // indexes optionButtons and LETTERS.
        int index = compoundButton.getId();
        optionFactory.optionButtons.get(index).setChecked(isChecked);
        // Example: boxes A and C checked, B unchecked gives add "A", remove "B", add "C".
        for (int i = 0; i < optionFactory.optionButtons.size(); i++) {
            if (((CheckBox) optionFactory.optionButtons.get(i)).isChecked()) {
                topicEntity.addUserAnswer(TopicOptionViewFactory.LETTERS[i]);
            } else {
                topicEntity.removeUserAnswer(TopicOptionViewFactory.LETTERS[i]);
            }
        }
        optionFactory.submitButton.setEnabled(topicEntity.userHasAnswer());
    }
}
