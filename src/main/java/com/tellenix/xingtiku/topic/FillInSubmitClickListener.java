/*
 * Forwards a click on the fill-in submit button to the factory's callback, so whoever owns the
 * factory handles submission.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class FillInSubmitClickListener implements View.OnClickListener {
    final TopicOptionViewFactory optionFactory;
    FillInSubmitClickListener(TopicOptionViewFactory optionFactory) {
        this.optionFactory = optionFactory;
    }
    @Override
    public void onClick(View v) {
        optionFactory.callback.onSubmit();
    }
}
