/*
 * Binds daily paper entries to PaperTestItemView rows. For each entry it applies the entry's view
 * state, then fills the date, title, topic count and people count.
 */
package com.tellenix.xingtiku.topic.testpaper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellenix.global.GlobalConfig;
import com.tellenix.util.DateUtil;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.xingtiku.topic.testpager.PaperTestItemView;
import com.tellenix.xingtiku.topic.testpager.TestPaperBean;
import com.tellenix.xingtiku.topic.testpager.state.TestPaperItemViewState;

import java.util.List;

class TestPaperDailyAdapter extends BaseQuickAdapter<TestPaperBean.ListBean, BaseViewHolder> {
    /**
     * Every row uses one item layout, and the given list becomes the adapter's data.
     */
    TestPaperDailyAdapter(List<TestPaperBean.ListBean> data) {
        super(R.layout.item_competition_info2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestPaperBean.ListBean item) {
        PaperTestItemView paperTestItemView = helper.getView(R.id.test_paper_item);
        TestPaperItemViewState testPaperItemViewState = item.getViewState(paperTestItemView.getContext());
        // When the entry gives no state, setViewState is skipped and the view keeps the state it
        // already has.
        if(testPaperItemViewState!=null){
            paperTestItemView.setViewState(testPaperItemViewState);
        }
        // The start time is formatted as year-month-day, joined by hyphens.
        String date = DateUtil.formatDate(item.getBeginTime(),"yyyy-MM-dd");
        // If the formatted date has a hyphen, the entry's own test name is overwritten with the
        // product's Chinese name plus a fixed suffix. Because the bean itself changes, later reads
        // see the new name.
        if(date.contains("-")){
            item.setTestName(GlobalConfig.getProductInfo().getProductCnName()+"考试每日竞赛");
        }
        paperTestItemView.setDate(date);
        paperTestItemView.setTitle(item.getTestName());
        paperTestItemView.setTopicCount(item.getNumbers());
        paperTestItemView.setPeopleCount(item.getTotal());

    }


}
