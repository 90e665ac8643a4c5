/*
 * Binds each test history entry to an item_paper_test_over row. Date, rounded accuracy, title,
 * ranking and duration go to text views, a small medal is shown for high enough ranks, and the row
 * container is registered for child clicks.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellenix.global.GlobalConfig;
import com.tellenix.util.DateUtil;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.xingtiku.topic.testpager.TestPaperHistory;

class TestPaperHistoryAdapter extends BaseQuickAdapter<TestPaperHistory.ListBean, BaseViewHolder> {


    /**
     * Highest ranking that still earns the medal; it stays 0 until setMedalRank is called, which
     * hides the medal for any ranking above 0.
     */
    private int medalRank;

    TestPaperHistoryAdapter() {
        super(R.layout.item_paper_test_over);
    }

    void setMedalRank(int medalRank) {
        this.medalRank = medalRank;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestPaperHistory.ListBean bean) { //处理数据
        helper.setText(R.id.tv_title_date, DateUtil.format(bean.getBeginTime(), "yyyy-MM-dd"));
        // Rounded to a whole percent, so a rate of 66.6 shows as 67%.
        helper.setText(R.id.tv_right_rate, "" + Math.round(bean.getRate()) + "%");
        // When the formatted begin date contains a hyphen, the bean's name is overwritten with the
        // product's Chinese name plus the daily contest suffix before display.
        if (DateUtil.format(bean.getBeginTime(), "yyyy-MM-dd").contains("-"))
            bean.setTestName(GlobalConfig.getInstance().getProductCnName() + "考试每日竞赛");
        helper.setText(R.id.tv_title, bean.getTestName());
        helper.setText(R.id.tv_join_rank, "" + bean.getRanking());
        helper.setText(R.id.tv_use_time, bean.getDurationText() + "");
        Log.d(TAG, medalRank + " === ");
        // Shown when ranking <= medalRank: with medalRank 3, ranking 2 shows it and ranking 4
        // hides it.
        helper.setVisible(R.id.iv_small_medal, bean.getRanking() <= medalRank);
        // Lets the adapter's child-click listener receive taps on the whole row.
        helper.addOnClickListener(R.id.rl_paper_test_over);
    }
}
