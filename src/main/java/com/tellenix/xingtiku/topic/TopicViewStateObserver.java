package com.tellenix.xingtiku.topic;

import androidx.lifecycle.Observer;

import com.oblelio.views.StateFrameLayout;

/** Shows the loading, empty, error or content state of the question page. */
class TopicViewStateObserver implements Observer<StateFrameLayout.ViewState> {
    final Topic3Activity activity;

    TopicViewStateObserver(Topic3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(StateFrameLayout.ViewState viewState) {
        activity.mChangingFaces.showViewState(viewState);
    }
}
