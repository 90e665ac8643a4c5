/*
 * Receives the loaded topics and applies them to the shared TopicViewModel, adding its
 * subscription to the model's disposables. An empty result shows the EMPTY state and a failure
 * shows OTHER_ERROR. A non-empty result replaces the topic list, updates the progress record and
 * the live data, and then tells the mode performer that loading has finished.
 */
package com.tellenix.xingtiku.topic;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.bean.TopicEntity;
import com.tellenix.util.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

class LoadTopicsObserver implements SingleObserver<List<TopicEntity>> {
    final TopicViewModel viewModel;

    LoadTopicsObserver(TopicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.disposables.add(d);
    }

    @Override
    public void onSuccess(List<TopicEntity> topicEntities) {
        if (ListUtils.isEmpty(topicEntities)) {
            viewModel.viewStateLiveData.setValue(StateFrameLayout.ViewState.EMPTY);
        } else {
            viewModel.topicList.clear();
            viewModel.topicList.addAll(topicEntities);
            viewModel.topicInfo.setTopicCount(viewModel.topicList.size());
            // Keeps a saved position inside the new list: a saved position of 5 with 3 topics
            // becomes index 2.
            viewModel.topicInfo.setPosition(Math.min(viewModel.topicList.size() - 1, viewModel.topicInfo.getPosition()));
            viewModel.topicListLiveData.setValue(topicEntities);
            viewModel.viewStateLiveData.setValue(StateFrameLayout.ViewState.CONTENT);

            viewModel.modePerformer.onFinishLoadData();
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.viewStateLiveData.setValue(StateFrameLayout.ViewState.OTHER_ERROR);
        e.printStackTrace();
    }
}
