/*
 * Renders one chapter row beneath an expanded unit. setData stores the chapter and a flag, and
 * bindData later reads them to fill views that ButterKnife binds in the constructor. The row shows
 * a progress bar taken from the chapter's DoTopicInfo, a blue dot, a done icon, and a title made
 * of the chapter name followed by a smaller gray topic-count suffix.
 */
package com.tellenix.xingtiku.topic.legacy.jinzhunyati;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellenix.shell_basic.bean.AccurateTopic;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.ui.viewholder.ExpandableItemViewHolder;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.xingtiku.topic.R2;

public class AccurateChildViewHolder extends ExpandableItemViewHolder {


    @BindView(R2.id.tb_left_top)
    ImageView mTbLeftTop;
    @BindView(R2.id.tb_left_center)
    ImageView mTbLeftCenter;
    @BindView(R2.id.tb_left_bottom)
    ImageView mTbLeftBottom;
    @BindView(R2.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R2.id.tv_centre)
    TextView mTvCentre;
    @BindView(R2.id.progressBar)
    ProgressBar mProgress;
    @BindView(R2.id.tb_right)
    ImageView mTbRight;

    public AccurateChildViewHolder(Context context) {
        super(context);
        // Fills the @BindView fields from the item view, so every view field is usable only after
        // the constructor returns.
        ButterKnife.bind(this, getItemView());
    }

    private AccurateTopic.Unit.Chapter chapter;
    private boolean hideBottom;

    @Override
    public void bindData() {
        // With no DoTopicInfo the chapter has no recorded progress, so the bar is removed from the
        // layout entirely rather than shown empty.
        DoTopicInfo doTopicInfo = chapter.getDoTopicInfo();
        if (doTopicInfo == null) {
            mProgress.setVisibility(View.GONE);
        } else {
            mProgress.setVisibility(View.VISIBLE);
            // Shows the current position, counted from one, as a percentage of the topic count:
            // position 4 of 12 topics gives 5 * 100 / 12 = 41.67, which the int cast truncates to
            // 41.
            mProgress.setProgress((int) ((doTopicInfo.getPosition() + 1) * 100f / doTopicInfo.getTopicCount()));
        }

        // Both branches set the visibility, so the result depends only on the flag from the latest
        // setData call. INVISIBLE keeps the image's space in the layout.
        if(hideBottom){
            mTbLeftBottom.setVisibility(View.INVISIBLE);
        }else{
            mTbLeftBottom.setVisibility(View.VISIBLE);
        }


        mTbLeftCenter.setImageResource(R.drawable.circle_solid_blue);
        mTbRight.setImageResource(R.drawable.ic_topic_done);
        mTbRight.setScaleType(ImageView.ScaleType.CENTER);
        // chapter must have been set by setData before bindData runs, as it is dereferenced here
        // and above without a check.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(chapter.getCharpterName());
        SpannableString spannableString = new SpannableString(mContext.getString(R.string.topicCounts, chapter.getTotal()));
        // Size 11 with dip set to true means 11 density-independent pixels. Both spans cover only
        // the count suffix, and they are kept when the suffix is appended after the plain chapter
        // name.
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.textColorGray)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        mTvCentre.setText(spannableStringBuilder);

    }

    public void setData(AccurateTopic.Unit.Chapter chapter, boolean hideBottom) {
        this.chapter = chapter;
        this.hideBottom = hideBottom;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_viptopic_children;
    }
}
