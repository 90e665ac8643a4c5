/*
 * Renders a unit header row in an expandable list. setData stores the unit, its expanded flag and
 * whether to hide the right-hand badge, and bindData turns those values into view state. On every
 * bind the hardness and total-score texts are hidden and the left icons switch between the
 * expanded and collapsed looks. When the badge is shown, it carries the Pay role's text in orange
 * on an orange oval.
 */
package com.tellenix.xingtiku.topic.legacy.jinzhunyati;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellenix.shell_basic.bean.AccurateTopic;
import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.ui.viewholder.ExpandableItemViewHolder;
import com.tellenix.xingtiku.topic.R2;
import com.sytatia.escode.R;

public class AccurateParentViewHolder extends ExpandableItemViewHolder {

    @BindView(R2.id.iv_left_top)
    ImageView mIvLeftTop;
    @BindView(R2.id.iv_left_bottom)
    ImageView mIvLeftBottom;
    @BindView(R2.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R2.id.tv_centre)
    TextView mTvCentre;
    @BindView(R2.id.tv_hardness)
    TextView mTvHardness;
    @BindView(R2.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R2.id.tb_right)
    TextView mTbRight;



    private AccurateTopic.Unit unit;
    private boolean expanded;
    /**
     * Defaults to showing the badge until a setData call passes true as its third argument.
     */
    private boolean hideRight = false;

    public AccurateParentViewHolder(Context context) {
        super(context);
        // Binds the annotated fields to views in the item view, so bindData depends on this
        // constructor having run.
        ButterKnife.bind(this, getItemView());
    }

    @Override
    public void bindData() {
        // These two views are hidden on every bind, whatever the unit contains.
        mTvHardness.setVisibility(View.GONE);
        mTvTotalScore.setVisibility(View.GONE);
        // When expanded, the bottom connector image is visible. When collapsed it is made
        // INVISIBLE, which keeps its space in the row.
        if (expanded){
            this.mIvLeftTop.setImageResource(R.drawable.ic_arrow_down);
            mIvLeftBottom.setVisibility(View.VISIBLE);
            mIvLeftTop.setImageResource(R.drawable.ic_minus_arrow);
        }else{
            this.mIvLeftTop.setImageResource(R.drawable.ic_arrow_right_small);
            mIvLeftBottom.setVisibility(View.INVISIBLE);
            mIvLeftTop.setImageResource(R.drawable.ic_plus_with_arrow);
        }
        // unit must have been set by setData beforehand, because it is dereferenced here without a
        // check.
        mTvCentre.setText(unit.getCharpterName());
        if (hideRight) {
            mTbRight.setVisibility(View.GONE);
        } else {
            mTbRight.setVisibility(View.VISIBLE);
            mTbRight.setTextColor(mContext.getResources().getColor(R.color.Orange));
            // The badge text always comes from TopicRoleType.Pay and is not derived from the unit.
            TopicRoleType topicRoleType = TopicRoleType.Pay;
            mTbRight.setText(topicRoleType.getValueStr());
            mTbRight.setBackgroundResource(R.drawable.oval_orange);
        }
    }

    public void setData(AccurateTopic.Unit bean, boolean expanded, boolean shouldLeaveForPay) {
        this.unit = bean;
        this.expanded=expanded;
        this.hideRight = shouldLeaveForPay;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_viptopic_parent;
    }
}
