/*
 * Wraps the main API calls for daily practice papers and history, so callers pass only a page
 * number. Product type comes from GlobalConfig and the user id from UserInfoManager, both read
 * anew on every call, so a change of user or product applies to the next request. Each method gets
 * an API from ApiServiceFactory.createMainApi and returns its Observable unchanged, and the
 * presenters choose the threads.
 */
package com.tellenix.xingtiku.topic.testpager;

import com.tellenix.global.GlobalConfig;
import com.tellenix.global.UserInfoManager;
import com.tellenix.xingtiku.topic.ApiServiceFactory;

import rx.Observable;

/**
 * 获取每日一练和模拟考试等的历史记录的试卷信息
 */
public class TestPaperRepository {

    private static String getProductType2() {
        return GlobalConfig.getInstance().getProductType();
    }

    private static String getUserId() {
        return UserInfoManager.getInstance().getUserId();
    }

    /**
     * 获取每日一练试卷
     */
    public Observable<TestPaperBean> fetchDailyTestPaper(int pageNo) {
        return ApiServiceFactory.createMainApi().getDailyTestPaper(getProductType2(), getUserId(), pageNo);
    }



    /**
     * 每日一练获取历史列表
     */
    public Observable<TestPaperHistory> fetchTestHistory(int pageNo) {
        return ApiServiceFactory.createMainApi().getTestPaperHistory(getProductType2(), getUserId(), pageNo);
    }

    /**
     * Takes the same product type, user id and page number as fetchTestHistory but calls
     * getTestHistoryList. TestPaperDailyPresenterImpl.loadHistory uses it.
     */
    public Observable<TestPaperHistory> fetchHistoryList(int pageNo) {
        return ApiServiceFactory.createMainApi().getTestHistoryList(getProductType2(), getUserId(), pageNo);
    }
}
