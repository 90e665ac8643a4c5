/*
 * Attaches the locally saved answer records to each daily-training history item before the items
 * reach the view. For the current username it asks DoTopicInfoDao for the DAILY_TRAINING record of
 * each item's test id and stores the result on the item. loadHistoryWithInfo runs it in doOnNext,
 * ahead of the scheduler transform in that chain.
 */
package com.tellenix.xingtiku.topic.testpager;

import com.tellenix.contract.AppComponent;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.global.UserInfoManager;
import com.tellenix.util.ListUtils;

import app.data.db.AppDatabase;
import app.data.db.DoTopicInfoDao;

import rx.functions.Action1;

/**
 * 为每日一练历史记录的每一项加载本地保存的作答信息
 */
class PrefetchDoTopicInfoAction implements Action1<TestPaperHistory> {
    final TestPaperHistoryPresenterImpl presenter;

    PrefetchDoTopicInfoAction(TestPaperHistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(TestPaperHistory testPaperHistory) {

        // A null history or empty list leaves nothing to fill in, so the call returns without
        // opening the database.
        if(testPaperHistory == null || ListUtils.isEmpty(testPaperHistory.getList())) {
            return;
        }

        // Local records are looked up by username here, while TestPaperRepository sends getUserId
        // to the server.
        final String userId = UserInfoManager.getInstance().getUsername();
        final DoTopicInfoDao dao = AppDatabase.getInstance(AppComponent.getInstance().getContext())
                                                 .doTopicInfoDao();
        for(TestPaperItemBean testPaperItemBean : testPaperHistory.getList()) {
            // Overwrites any doTopicInfo the item already had with the result of this lookup.
            testPaperItemBean.doTopicInfo = dao.getDoTopicInfo(userId, DoTopicInfoSerializeType.DAILY_TRAINING, testPaperItemBean.getTestId());
        }
    }

}
