/*
 * Deletes the current user's stored progress for this topic set from the local database. It
 * removes the DoTopicInfo rows matched by username, record serialize type and serialize id, and
 * the saved answers matched by serialize id and answer serialize type.
 */
package com.tellenix.xingtiku.topic;

import app.data.db.AppDatabase;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IUserInfoManager;

import io.reactivex.functions.Action;

class SaveTopicProgressAction implements Action {
    final TopicViewModel viewModel;

    SaveTopicProgressAction(TopicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() throws Exception {
        // Both the user info and the database are obtained from the view model's application.
        IUserInfoManager.IUserInfo userInfoConcrete = AppComponent.obtain(viewModel.getApplication()).getAppInfoBridge().getUserInfo();
        AppDatabase appDatabase = AppDatabase.getInstance(viewModel.getApplication());
        appDatabase.doTopicInfoDao().delete(
                userInfoConcrete.getUsername(),
                viewModel.modePerformer.getDoTopicInfoSerializeType(),
                viewModel.modePerformer.getSerializeId());

        appDatabase.topicAnswerDao().delete(
                viewModel.modePerformer.getSerializeId(),
                viewModel.modePerformer.getTopicAnswerSerializeType()
        );
    }
}
