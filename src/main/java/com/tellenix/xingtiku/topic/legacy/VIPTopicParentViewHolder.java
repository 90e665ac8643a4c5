/*
 * Draws a group row for an Exam. setData stores the exam and whether the group is expanded, and
 * updateViews, which must come after it, fills the row from them. The name, hardness and score go
 * into text views. The left icons show the expansion state, and the right-hand badge depends on
 * the role that ChapterRoleInfo derives from the exam. ButterKnife binds the annotated views
 * against the base holder's root view in the constructor, so they exist before any update.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellenix.bean.xml.Exam;
import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.ui.viewholder.ExpandableItemViewHolder;
import com.tellenix.xingtiku.topic.ChapterRoleInfo;
import com.tellenix.xingtiku.topic.R2;
import com.sytatia.escode.R;

public class VIPTopicParentViewHolder extends ExpandableItemViewHolder {
    @BindView(R2.id.iv_left_bottom)
    ImageView mIvLeftBottom;
    @BindView(R2.id.iv_left_top)
    ImageView mIvLeftTop;
    @BindView(R2.id.tv_centre)
    public TextView mTvCentre;
    @BindView(R2.id.tv_hardness)
    public TextView mTvHardness;
    @BindView(R2.id.tv_total_score)
    public TextView mTvTotalScore;
    @BindView(R2.id.tb_right)
    public TextView mTvRight;
    @BindView(R2.id.ll_left)
    LinearLayout mLlLeft;

    /**
     * Null until setData; updateViews dereferences it.
     */
    private Exam exam;
    private boolean expanded;

    public VIPTopicParentViewHolder(Context context) {
        super(context);
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void updateViews() {
        if (expanded) {
            mIvLeftBottom.setVisibility(View.VISIBLE);
            mIvLeftTop.setImageResource(R.drawable.ic_minus_arrow);
        } else {
            // INVISIBLE, not GONE, keeps the bottom icon's space, so the row does not shift
            // between states.
            mIvLeftBottom.setVisibility(View.INVISIBLE);
            mIvLeftTop.setImageResource(R.drawable.ic_plus_with_arrow);
        }
        mTvCentre.setText(exam.getName());
        mTvHardness.setText("难度：" + exam.getHardness());
        mTvTotalScore.setText("分数：" + exam.getScore());

        ChapterRoleInfo chapterRwaRoleInfo = ChapterRoleInfo.fromChapter(context, exam);
        switch (chapterRwaRoleInfo.getRole()) {
            // Default falls through to Pay and gets the same orange Pay badge.
            case Default:
            case Pay:
                mTvRight.setTextColor(context.getResources().getColor(R.color.Orange));
                mTvRight.setText(TopicRoleType.Pay.getValueStr());
                mTvRight.setBackgroundResource(R.drawable.oval_orange);
                break;
            // Share and Taste use the same blue oval and color and differ only in their label.
            case Share:
                mTvRight.setText(TopicRoleType.Share.getValueStr());
                mTvRight.setBackgroundResource(R.drawable.oval_blue);
                mTvRight.setTextColor(context.getResources().getColor(R.color.textColorBlue));
                break;
            case Taste:
                mTvRight.setText(TopicRoleType.Taste.getValueStr());
                mTvRight.setBackgroundResource(R.drawable.oval_blue);
                mTvRight.setTextColor(context.getResources().getColor(R.color.textColorBlue));
                break;
            case VIP:
            case Free:
                if (expanded) {
                    mTvRight.setBackgroundResource(R.drawable.ic_arrow_down);
                } else {
                    mTvRight.setBackgroundResource(R.drawable.ic_arrow_right_small);
                }
                // Clearing the text removes any label left over from a recycled row, leaving only
                // the arrow background.
                mTvRight.setText("");
                break;
            // Any other role leaves the badge as it was last set.
            default:
        }

    }

    public void setData(Exam exam, boolean expanded) {
        this.exam = exam;
        this.expanded = expanded;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_viptopic_parent;
    }
}
