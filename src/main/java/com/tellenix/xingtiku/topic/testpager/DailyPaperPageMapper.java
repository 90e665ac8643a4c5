/*
 * Reduces a loaded TestPaperBean to its list of paper items for the page load chain.
 */
package com.tellenix.xingtiku.topic.testpager;

import java.util.List;

import rx.functions.Func1;

class DailyPaperPageMapper implements Func1<TestPaperBean, List<TestPaperBean.ListBean>> {
    final TestPaperDailyPresenterImpl presenter;

    DailyPaperPageMapper(TestPaperDailyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<TestPaperBean.ListBean> call(TestPaperBean testPaperBean) {
        return testPaperBean.getList();
    }
}
