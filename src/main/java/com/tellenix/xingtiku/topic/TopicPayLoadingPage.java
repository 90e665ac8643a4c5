/*
 * Loading page for the topic purchase screen. loadData fetches the price for the current product
 * type, network first, and stores the parsed bean and its descriptions on the activity.
 * createSuccessView inflates the purchase content and binds the activity's annotated views to it.
 * onLoadSuccess then fills the activity's tab list with five of those views and sets up tabs,
 * pager and prices, in that order.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.tellenix.bean.Code;
import com.tellenix.shell_basic.bean.TopicPriceBean;
import com.tellenix.global.GlobalConfig;
import com.tellenix.net.api.NetRequestBuilder;
import com.tellenix.ui.view.LoadingPage;
import com.tellenix.util.AppLogger;
import com.tellenix.util.NetUtil;
import com.sytatia.escode.R;

/**
 * 开通页面的加载器
 */
class TopicPayLoadingPage extends LoadingPage {
    final TopicPayActivity activity;

    TopicPayLoadingPage(final TopicPayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View createSuccessView() {
        final View container = View.inflate(activity.mActivity, R.layout.content_topic_pay, null);
        // Using mActivity as the target fills that object's annotated fields from this inflated
        // view; onLoadSuccess reads those fields when it builds the tab list.
        ButterKnife.bind(activity.mActivity, container);
        return container;
    }

    @Override
    public Object loadData() {
        final String url = NetRequestBuilder.getTopicPriceUrl(GlobalConfig.getInstance(getContext()).getProductInfo().getProductType());
        final String topicPrice = NetUtil.getInstance(activity.getApplicationContext())
                                         .request(NetUtil.CacheType.NetFirst, url);
        // A response that Code.isSuccess rejects returns null and leaves priceBean and
        // priceDescribes as they were.
        if (!Code.isSuccess(topicPrice)) {return null;}
        activity.priceBean = TopicPriceBean.objectFromData(topicPrice);
        activity.priceDescribes = activity.priceBean.getPrice().getDescribes();

        return activity.priceBean;
    }

    @Override
    public void onLoadSuccess() {
        try {
            // Page 2 is selected before the tabs and the pager are set up.
            activity.mViewPager.setCurrentItem(2);
            // The five tab views are inserted at fixed indexes 0 to 4 in display order; if this
            // method ran a second time, each view would be added to tabs again.
            activity.tabs.add(0, activity.mPracticeText);
            activity.tabs.add(1, activity.mOverYearText);
            activity.tabs.add(2, activity.mSimulationText);
            activity.tabs.add(3, activity.mHighTestText);
            activity.tabs.add(4, activity.mTopicRankText);
            activity.setupTabs();
            activity.setupPager();
            activity.setupPrice();
        } catch (Exception e) {
            AppLogger.logError(TopicPayLoadingPage.class, e);
        }
    }

    @Override
    public CharSequence getErrorText() {
        return getResources().getString(R.string.netErrorPleaseTryAgainlatter);
    }
}
