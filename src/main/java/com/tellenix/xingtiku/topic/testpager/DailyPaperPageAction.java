/*
 * Side step for one page of daily papers: for each item it looks up the current user's
 * DAILY_TRAINING record by test id in the local database and stores it in the item's doTopicInfo,
 * so getViewState can use it without querying again.
 */
package com.tellenix.xingtiku.topic.testpager;

import com.tellenix.contract.AppComponent;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.global.UserInfoManager;
import com.tellenix.util.ListUtils;

import java.util.List;

import app.data.db.AppDatabase;
import app.data.db.DoTopicInfoDao;

import rx.functions.Action1;

class DailyPaperPageAction implements Action1<List<TestPaperBean.ListBean>> {
    final TestPaperDailyPresenterImpl presenter;

    DailyPaperPageAction(TestPaperDailyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<TestPaperBean.ListBean> items) {
        // Returns when ListUtils reports the page empty, before any database work.
        if (ListUtils.isEmpty(items)) {
            return;
        }
        final String username = UserInfoManager.getInstance().getUsername();
        final DoTopicInfoDao dao = AppDatabase.getInstance(AppComponent.getInstance().getContext()).doTopicInfoDao();
        for (TestPaperItemBean item : items) {
            item.doTopicInfo = dao.getDoTopicInfo(username, DoTopicInfoSerializeType.DAILY_TRAINING, item.getTestId());
        }
    }
}
