/*
 * Draws a child row for one Test of an Exam. The row shows the test name with a small gray count
 * suffix, a progress bar from saved progress, a marker that hides once the test is completed, and
 * a right icon chosen by the exam's role. setData stores the three values and must be called
 * before updateViews. ButterKnife binds the views in the constructor.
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
import com.tellenix.bean.xml.Exam;
import com.tellenix.bean.xml.Test;
import com.tellenix.ui.viewholder.ExpandableItemViewHolder;
import com.tellenix.xingtiku.topic.ChapterRoleInfo;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.xingtiku.topic.R2;

public class VipTopicChildrenViewHolder extends ExpandableItemViewHolder {
    @BindView(R2.id.tv_centre)
    TextView mTvCentre;
    @BindView(R2.id.tb_right)
    ImageView mTbRight;
    @BindView(R2.id.tb_left_top)
    ImageView mTbLeftTop;
    @BindView(R2.id.tb_left_center)
    ImageView mTbLeftCenter;
    @BindView(R2.id.tb_left_bottom)
    ImageView mTbLeftBottom;
    @BindView(R2.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R2.id.progressBar)
    ProgressBar mProgress;

    private Exam exam;
    private Test test;
    /**
     * When true, updateViews hides the bottom-left marker with INVISIBLE, so the row keeps its
     * layout.
     */
    private boolean completed;

    public VipTopicChildrenViewHolder(Context context) {
        super(context);
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void updateViews() {
        int topicCount = test.getTotal();

        DoTopicInfo info = test.getDoTopicInfo();
        if (info == null) {
            // Without saved progress, the bar is removed from the layout.
            mProgress.setVisibility(View.GONE);
        } else {
            mProgress.setVisibility(View.VISIBLE);
            // The current position counts as reached. For example, position 4 of 20 topics gives
            // (4 + 1) * 100 / 20 = 25, and the int cast truncates any fraction.
            int progress = (int) ((info.getPosition() + 1) * 100f / info.getTopicCount());
            mProgress.setProgress(progress);
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(test.getName());
        // The count text is formatted from R.string.topicCounts and appended straight after the
        // name. Both spans cover the whole suffix, making it 11 density-independent pixels and
        // gray.
        SpannableString size10 = new SpannableString(
                context.getString(R.string.topicCounts, topicCount));
        size10.setSpan(new AbsoluteSizeSpan(11, true), 0, size10.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        size10.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textColorGray))
                , 0, size10.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(size10);
        mTvCentre.setText(spannableStringBuilder);
        if (completed) {
            mTbLeftBottom.setVisibility(View.INVISIBLE);
        } else {
            mTbLeftBottom.setVisibility(View.VISIBLE);
        }
        mTbLeftCenter.setImageResource(R.drawable.circle_solid_blue);
        // The done icon and centered scale are set before the role check, so a role the switch
        // does not list keeps them.
        mTbRight.setImageResource(R.drawable.ic_topic_done);
        mTbRight.setScaleType(ImageView.ScaleType.CENTER);

        ChapterRoleInfo chapterRwaRoleInfo = ChapterRoleInfo.fromChapter(context, exam);
        // The role info is kept in the icon's tag, so other code holding the view can read it
        // back.
        mTbRight.setTag(chapterRwaRoleInfo);
        switch (chapterRwaRoleInfo.getRole()) {
            case VIP:
            case Default:
            case Free:
            case Taste:
                mTbRight.setImageResource(R.drawable.ic_topic_done);
                break;
            // Share and Pay get a different icon; VIP, Default, Free and Taste keep the done icon.
            case Share:
            case Pay:
                mTbRight.setImageResource(R.drawable.ic_topic_canot);
                break;
        }
    }

    public void setData(Exam exam, Test test, boolean completed) {
        this.exam = exam;
        this.test = test;
        this.completed = completed;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_viptopic_children;
    }
}
