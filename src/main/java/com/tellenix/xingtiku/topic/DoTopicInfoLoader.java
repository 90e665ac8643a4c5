/*
 * Loads the current user's progress record for the active topic set into the view model's
 * topicInfo field, looking it up by username, the progress serialize type and the serialize id.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.global.UserInfoManager;

import app.data.db.AppDatabase;
import app.data.db.DoTopicInfoDao;
import io.reactivex.functions.Action;

class DoTopicInfoLoader implements Action {

    final TopicViewModel presenter;

    DoTopicInfoLoader(TopicViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        String username = UserInfoManager.getInstance(presenter.getApplication()).getUserInfo().getUsername();
        DoTopicInfoDao doTopicInfoDao = AppDatabase.getInstance(presenter.getApplication()).doTopicInfoDao();
        presenter.topicInfo = doTopicInfoDao.findDoTopicInfo(username,
                presenter.modePerformer.getDoTopicInfoSerializeType(),
                presenter.modePerformer.getSerializeId());

        // With no stored record, a fresh one built from the serialize id alone is used, so
        // topicInfo is non-null whenever run returns normally.
        if (presenter.topicInfo == null) {
            presenter.topicInfo = new DoTopicInfo(presenter.modePerformer.getSerializeId());
        }

    }
}
