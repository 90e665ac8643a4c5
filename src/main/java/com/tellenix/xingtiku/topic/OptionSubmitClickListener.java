/*
 * Attached to each single-choice radio, so tapping an option also calls the factory's onSubmit
 * callback right away.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class OptionSubmitClickListener implements View.OnClickListener {
    final TopicOptionViewFactory optionFactory;
    OptionSubmitClickListener(TopicOptionViewFactory optionFactory) {
        this.optionFactory = optionFactory;
    }
    @Override
    public void onClick(View v) {
        optionFactory.callback.onSubmit();
    }
}
