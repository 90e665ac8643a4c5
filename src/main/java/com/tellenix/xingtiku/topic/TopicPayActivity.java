/*
 * Shows what the paid bank unlocks and lets the user buy it. A loading page fills the container
 * first and later calls back to set up tabs, pager and price. An order stream closes the purchase
 * once a matching paid order arrives. The tabs list and the pages list are kept in the same order,
 * so a tab's index is its page's index.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sytatia.escode.R;
import com.tellenix.contract.AppComponent;
import com.tellenix.shell_basic.bean.PricesBean;
import com.tellenix.shell_basic.bean.TopicPriceBean;
import com.tellenix.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class TopicPayActivity extends BaseActivity {
    public static final String TAG = "TopicPayActivity";
    /**
     * One page per text, in this order. The tabs list must follow the same order for selectPage to
     * match tab and page.
     */
    private static final String[] PAGE_TEXTS = {
            "章节练习：全部章节题目开放练习",
            "历年真题：历年考试真题与解析",
            "模拟考试：全真模拟，限时考试",
            "考前押题：考前高频考点精选",
            "排行榜：与同考生比拼成绩",
    };

    TextView mOverYearText;
    TextView mSimulationText;
    TextView mHighTestText;
    TextView mTopicRankText;
    TextView mPracticeText;
    TextView mPayContent;
    TextView mPayText;
    ViewPager mViewPager;

    final List<View> pages = new ArrayList<>();
    final List<TextView> tabs = new ArrayList<>();
    TopicPriceBean priceBean;
    String priceDescribes;
    Animation practiceAnimation;
    private TopicPayLoadingPage loadingPage;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TopicPayActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_pay);
        findViewById(R.id.iv_pay_close).setOnClickListener(new TopicPayCloseListener(this));
        loadingPage = new TopicPayLoadingPage(this, this);
        ((FrameLayout) findViewById(R.id.fl_pay_container)).addView(loadingPage,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only order events the filter accepts reach the success action, on the main thread.
        // Errors are printed, not shown. Both subscriptions go to the destroy helper so they are
        // cancelled with the activity.
        getOnDestoryCencelHelper().add(AppComponent.obtain(this).getAppInfoBridge().observeOrderInfo()
                .filter(new PaidTopicLibFilter(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayOrderSuccessAction(this), Throwable::printStackTrace));
        getOnDestoryCencelHelper().add(loadingPage.load());
    }

    void setupTabs() {
        for (TextView tab : tabs) {
            tab.setSelected(false);
        }
        // Scales from 1.0 to 1.1 about the view's centre in 200 ms. It is kept in a field for
        // later use.
        practiceAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        practiceAnimation.setDuration(200);
        Animation intro = new AlphaAnimation(0f, 1f);
        intro.setDuration(300);
        intro.setAnimationListener(new TopicPayAnimationListener(this));
        // The pager fades in over 300 ms, and the listener gets this fade's start and end.
        mViewPager.startAnimation(intro);
    }

    void setupPager() {
        // Pages are cleared first, so a second setup does not add a second set.
        pages.clear();
        for (String text : PAGE_TEXTS) {
            TextView page = new TextView(this);
            page.setGravity(Gravity.CENTER);
            page.setTextSize(16);
            page.setText(text);
            pages.add(page);
        }
        mViewPager.setAdapter(new TopicPagerAdapter(this));
        mViewPager.addOnPageChangeListener(new TopicPayPageChangeListener(this));
        // Marks the tab of the pager's current item, which is page 0 on a new adapter.
        selectPage(mViewPager.getCurrentItem());
    }

    void setupPrice() {
        PricesBean price = priceBean.getPrice();
        mPayContent.setText(priceDescribes);
        // A discount of 0 means full price, otherwise it is a percentage: price 50 with discount
        // 80 gives 80 / 100 * 50 = 40.00. priceBean must be loaded before this runs.
        double amount = price.getDiscount() != 0 ? price.getDiscount() / 100.0 * price.getPrice() : price.getPrice();
        mPayText.setText(String.format("立即开通 ¥%.2f", amount));
    }

    void selectPage(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
            tabs.get(i).setTextColor(i == position ? Color.parseColor("#1E88E5") : Color.DKGRAY);
        }
        // The pager is moved only when it shows another page, so a call made for the page already
        // shown does not set it again.
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        }
    }

    public void onClick(View view) {
        // A tab is found by identity in tabs, so any view not in the list gives -1.
        int index = tabs.indexOf(view);
        if (index >= 0) {
            selectPage(index);
        } else if (view.getId() == R.id.tv_pay && priceBean != null) {
            new PurchaseTracker(this).run();
            new TopicPayRunnable(this).run();
        }
    }
}
