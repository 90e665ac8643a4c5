/*
 * Row holder for one chapter item under an expandable group. setData stores the chapter, the item
 * and whether to hide the lower left image; updateViews then draws the progress bar, a title with
 * a smaller gray total-count suffix, the left images, and a right icon chosen from the chapter's
 * role. updateViews reads item and unitTopic without null checks, so setData has to be called
 * before it.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.bean.xml.TKItem;
import com.tellenix.bean.xml.UnitTopicBean;
import com.tellenix.util.AppLogger;
import com.tellenix.xingtiku.topic.ChapterRoleInfo;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.ui.viewholder.ExpandableItemViewHolder;

public class FreeTopicChildrenViewHolder extends ExpandableItemViewHolder {
    @BindView(R.id.tv_centre)
    TextView mTvCentre;
    @BindView(R.id.tb_right)
    ImageView mTbRight;
    @BindView(R.id.tb_left_top)
    ImageView mTbLeftTop;
    @BindView(R.id.tb_left_center)
    ImageView mTbLeftCenter;
    @BindView(R.id.tb_left_bottom)
    ImageView mTbLeftBottom;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    private UnitTopicBean unitTopic;
    private TKItem item;
    /**
     * When true, the lower left image is set INVISIBLE, which keeps its space in the layout.
     */
    private boolean hideLeftBottom;

    public FreeTopicChildrenViewHolder(Context context) {
        super(context);
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_freetopic_children;
    }

    @Override
    public void updateViews() {
        int total = item.getTotal();
        DoTopicInfo doTopicInfo = item.getDoTopicInfo();
        if (doTopicInfo == null) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            // Progress is (position + 1) out of topicCount as a truncated percentage; for example,
            // position 4 of 20 gives 5 * 100 / 20 = 25. With topicCount 0 the float division does
            // not throw, and the cast clamps an infinite result to Integer.MAX_VALUE or turns NaN
            // into 0.
            mProgressBar.setProgress((int) ((doTopicInfo.getPosition() + 1) * 100.0f / doTopicInfo.getTopicCount()));
        }
        //实现标题
        SpannableStringBuilder title = new SpannableStringBuilder(item.getName());
        // The title is blue when the root view is selected and black otherwise; the span covers
        // only the name because it is set before the count is appended.
        title.setSpan(new ForegroundColorSpan(getRootView().isSelected() ?
                getRootView().getResources().getColor(R.color.textColorBlue)
                : getRootView().getResources().getColor(R.color.textColorBlack)),
                0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //实现"总xx题"
        SpannableString total_text = new SpannableString(context.getString(R.string.topicCounts, total));
        // The count suffix is 11 dip (the true flag) and gray; its spans are set on its own
        // string, so they carry over when it is appended to the title.
        total_text.setSpan(new AbsoluteSizeSpan(11, true), 0, total_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        total_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textColorGray)), 0, total_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        title.append(total_text);

        mTvCentre.setText(title);


        AppLogger.logDebug("debug", "isSelected:" + getRootView().isSelected());

        if (hideLeftBottom) {
            mTbLeftBottom.setVisibility(View.INVISIBLE);
        } else {
            mTbLeftBottom.setVisibility(View.VISIBLE);
        }
        mTbLeftCenter.setImageResource(R.drawable.circle_solid_blue);

        // The right icon starts as ic_topic_done, and the role switch below may replace it.
        mTbRight.setImageResource(R.drawable.ic_topic_done);
        mTbRight.setScaleType(ImageView.ScaleType.CENTER);


        ChapterRoleInfo status = ChapterRoleInfo.fromChapter(context, unitTopic);

        // The role info is kept in the right icon's tag, so code that holds that view can read the
        // chapter's role later.
        mTbRight.setTag(status);

        // Free, Default, VIP and Taste keep ic_topic_done; Share and Pay show ic_topic_canot; any
        // other role keeps the icon set above.
        switch (status.getRole()) {
            case Free:
                mTbRight.setImageResource(R.drawable.ic_topic_done);
                break;
            case Default:
            case VIP:
            case Taste:
                mTbRight.setImageResource(R.drawable.ic_topic_done);
                break;
            case Share:
            case Pay:
                mTbRight.setImageResource(R.drawable.ic_topic_canot);
                break;
            default:
                break;
        }


    }

    /**
     * Only stores the values; nothing on screen changes until updateViews runs.
     */
    public void setData(UnitTopicBean object, TKItem item, boolean hideLeftBottom) {
        unitTopic = object;
        this.item = item;
        this.hideLeftBottom = hideLeftBottom;
    }

}
