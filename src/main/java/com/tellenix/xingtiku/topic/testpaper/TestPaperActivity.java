/*
 * Hosts the daily practice screen. It is a toolbar over a ViewPager of fragments, with a
 * TestPaperIndicator that follows the pager. It can be reached through its router path or through
 * start(). As the DailyTrainView host, it rebuilds the toolbar menu for whichever paper the daily
 * fragment's presenter reports.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.view.TestPaperIndicator;
import com.tellenix.xingtiku.topic.testpager.DailyTrainView;
import com.tellenix.xingtiku.topic.testpager.TestPaperBean;
import com.sytatia.escode.R;

@Route(path = "/tiku/meiriyilian", extras = 1, name = "每日一练")
public class TestPaperActivity extends BaseActivity implements DailyTrainView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tp_indicator)
    TestPaperIndicator mTestPaperIndicator;

    /**
     * Opens the activity with an explicit intent.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,TestPaperActivity.class));
    }

    @Override
    public void bindPaperMenu(TestPaperBean testPaperBean) {
        mToolbar.getMenu().clear();
        mToolbar.inflateMenu(R.menu.paper_test);
        mToolbar.setOnMenuItemClickListener(new PaperMenuItemClickListener(this,testPaperBean));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind(), because the bindings look up the toolbar, pager
        // and indicator in this layout.
        setContentView(R.layout.activity_testpaper2);

        ButterKnife.bind(this);

        mViewPager.setAdapter(new TestPaperPagerAdapter(getSupportFragmentManager()));
        // The pager gets its adapter before the indicator is attached, so the indicator sees the
        // pages.
        mTestPaperIndicator.setViewPager(mViewPager);

        mToolbar.setNavigationOnClickListener(new ToolbarNavigationClickListener(this));
    }

}
