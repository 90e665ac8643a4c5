/*
 * Routes a click on the multi-choice submit button to the factory's onSubmit callback; the check
 * listener enables that button only while an answer exists.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class MultiChoiceSubmitClickListener implements View.OnClickListener {
    final TopicOptionViewFactory optionFactory;
    MultiChoiceSubmitClickListener(TopicOptionViewFactory optionFactory) {
        this.optionFactory = optionFactory;
    }
    @Override
    public void onClick(View v) {
        optionFactory.callback.onSubmit();
    }
}
