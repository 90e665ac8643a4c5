/*
 * Rotating headline banner: setHeadlines replaces the list and fills a ViewFlipper with one
 * title-and-description page per headline, hiding the whole banner when there are none. A click
 * anywhere on the banner maps the flipper's displayed page back to the headline at the same index
 * and passes it to the registered listener, which works because pages are added in list order.
 */
package com.sytatia.xingtiku.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tellenix.shell_basic.bean.NewsPageBean;
import com.sytatia.xingtiku.R;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻头条
 */
public class NewsHeadLine extends LinearLayout implements View.OnClickListener {

    private ViewFlipper flipper;
    /**
     * Parallel to the flipper's children: page i shows headlines.get(i).
     */
    private List<NewsPageBean.HeadlineBean> headlines = new ArrayList<>();
    private String basePath;

    public NewsHeadLine(Context context) {
        this(context, null);
    }

    public NewsHeadLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsHeadLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void populateItems() {
        for (int i = 0; i < headlines.size(); i++) {
            NewsPageBean.NewsItemBean headlineBean = headlines.get(i);
            View view = View.inflate(getContext(), R.layout.sh_news_head_line_item, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title1);
            TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc1);

            tvTitle.setText(headlineBean.getTitle());
            // An empty or null description is replaced by the title in the bean itself, so the
            // change stays in the caller's data.
            if (TextUtils.isEmpty(headlineBean.getDescription())) {
                headlineBean.setDescription(headlineBean.getTitle());
            }
            tvDesc.setText(headlineBean.getDescription());

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            flipper.addView(view, params);
        }
    }


    private void initView() {
        View.inflate(getContext(), R.layout.sh_news_headline, this);
        flipper = (ViewFlipper) findViewById(R.id.view_flipper);
        // The banner itself is the click target, not the individual pages.
        setOnClickListener(this);
    }

    public void setHeadlines(List<NewsPageBean.HeadlineBean> headlines, String basePath) {
        // Old pages are removed before new ones are added, so repeated calls do not stack pages.
        this.headlines.clear();
        flipper.removeAllViews();
        this.headlines.addAll(headlines);
        this.basePath = basePath;
        if (CollectionUtils.isEmpty(this.headlines)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            populateItems();
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        final int index = flipper.getDisplayedChild();
        // The bounds check yields null when the displayed index has no matching headline, and then
        // nothing is reported.
        NewsPageBean.HeadlineBean clickHeadLine = index >= headlines.size() ? null : headlines.get(index);
        if (clickHeadLine != null) {
            listener.onHeadLineClick(clickHeadLine);
        }
    }

    private OnHeadLineClickListener listener;

    public void setOnHeadLineClickListener(OnHeadLineClickListener listener) {
        this.listener = listener;
    }

    public interface OnHeadLineClickListener {
        void onHeadLineClick(NewsPageBean.HeadlineBean clickHeadLine);
    }
}
