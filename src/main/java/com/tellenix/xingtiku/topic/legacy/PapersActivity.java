/*
 * Hosts one topic-list fragment for a page set. The page set comes from the "page_set" extra, or
 * else is derived from the routed page_index. FREE_TOPIC gets a FreeTopicFragment; every other set
 * gets a VipTopicFragment plus a stats task registered under TAG. The toolbar shows the page set's
 * label, and setTitle appends a smaller suffix after that label.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.TaskRegistry;
import com.tellenix.xingtiku.topic.PageSet;
import com.sytatia.escode.R;

@Route(name = "题库列表", path = "/tiku/list", extras = 1)
public class PapersActivity extends BaseActivity {
    public static final String TAG = "PapersActivity";
    /**
     * Values 2, 3 and 4 select a page set in onCreate; any other value, including 1 or an absent
     * extra, falls back to FREE_TOPIC.
     */
    @Autowired(name = "page_index", desc = "这是页面索引:1.章节练习；2.模拟考试;3.历年真题;4.考前押题;")
    short pageIndex;

    /**
     * Optional position forwarded to the fragment; it may be null when the extra is absent.
     */
    private Point point;
    @BindView(R.id.fl_papers)
    FrameLayout mFrameLayout;
    public PageSet pageSet;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private void initEventListener() {
        // Only the non-free branch of initView registers this task.
        TaskRegistry.register(TAG, new TikuListStatsRunnable(this));
    }

    /**
     * Direct entry point; the page_set passed here takes priority over any routed page_index.
     */
    public static void start(Context context, PageSet pageSet, Point point) {
        Intent intent = new Intent();
        intent.putExtra("page_set", pageSet);
        intent.putExtra("point", point);
        intent.setClass(context, PapersActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        setContentView(R.layout.activity_papers);
        ButterKnife.bind(this);
        // pageSet must already be set, because initToolbar reads its label.
        initToolbar();
        ExpandableTopicFragment topicFragment;
        switch (pageSet) {
            case FREE_TOPIC:
                topicFragment = FreeTopicFragment.newInstance(point);
                break;
            default:
                topicFragment = VipTopicFragment.newInstance(pageSet, point);
                this.initEventListener();
                break;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_papers, topicFragment, topicFragment.getClass().getSimpleName())
                .commit();

    }



    public void initToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.fanhui);
        // The default action-bar title is hidden so the toolbar title set below is what shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new FinishClickListener(this));
        mToolbar.setTitle(pageSet.getLabel(mActivity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so pageIndex is filled before anything reads it.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        pageSet = (PageSet) getIntent().getSerializableExtra("page_set");

        // For example, a route with page_index 3 and no page_set yields HISTORY_TOPIC, which then
        // gets a VipTopicFragment.
        if (pageSet == null)
            switch (pageIndex) {
                case 2:
                    pageSet = PageSet.MOCK_EXAM;
                    break;
                case 3:
                    pageSet = PageSet.HISTORY_TOPIC;
                    break;
                case 4:
                    pageSet = PageSet.FORECAST_TOPIC;
                    break;
                default:
                    pageSet = PageSet.FREE_TOPIC;
                    break;
            }

        point = getIntent().getParcelableExtra("point");
        initView();
    }

    @Override
    public void setTitle(CharSequence title) {
        SpannableString spannableString = new SpannableString(title);
        // The passed text is drawn at 13dp; the label keeps the toolbar's size. For example
        // "（共120题）" appears small after the label.
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Spanned spanned = new SpannableStringBuilder()
                .append(pageSet.getLabel(mActivity))
                .append(spannableString);
        mToolbar.setTitle(spanned);
    }

}
