package com.tellenix.xingtiku.topic;

import android.view.View;

class OptionSubmitClickListener3 implements View.OnClickListener {
    final TopicOptionViewFactory optionFactory;
    OptionSubmitClickListener3(TopicOptionViewFactory optionFactory) {
        this.optionFactory = optionFactory;
    }
    @Override
    public void onClick(View v) {
        // Submit button of the fill-in view. Submission goes to the factory's callback.
        optionFactory.callback.onSubmit();
    }
}
