/*
 * Renders the header row of a VIP topic unit. setData stores the unit, its expanded state, the
 * permission bridge and an unlockable flag, and bind, which must follow it, fills in the name,
 * difficulty and score labels and sets the left icons from the expanded state. The right-hand text
 * becomes a blue unlock button only when the user is VIP, the row is unlockable and the unit needs
 * sharing; in every other case it is hidden.
 */
package com.sytatia.xingtiku.topic.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.topicentity.TopicUnit;
import com.sytatia.xingtiku.R;

public class VIPTopicParentViewHolder extends ExpandableItemViewHolder {

    @BindView(R.id.iv_left_top)
    ImageView mIvLeftTop;
    @BindView(R.id.iv_left_bottom)
    ImageView mIvLeftBottom;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_centre)
    TextView mTvCentre;
    @BindView(R.id.tv_hardness)
    TextView mTvHardness;
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.tb_right)
    TextView mTvRight;


    private TopicUnit unit;
    private boolean expanded;
    /**
     * Set by the caller through setData; one of the three conditions for showing the unlock
     * button.
     */
    private boolean unlockable;
    private IAppInfoBridge appInfoBridge;


    public VIPTopicParentViewHolder(Context context) {
        super(context);
        ButterKnife.bind(this, getView());



    }

    @Override
    public void bind() {
        // Read once per bind so that the unlock check below uses the current permission.
        boolean vip = appInfoBridge.getUserPermission().isTopicVip();
        if (expanded) {
            mIvLeftBottom.setVisibility(View.VISIBLE);
            mIvLeftTop.setImageResource(R.drawable.sh_ic_minus_arrow);
        } else {
            mIvLeftBottom.setVisibility(View.INVISIBLE);
            mIvLeftTop.setImageResource(R.drawable.sh_ic_plus_with_arrow);
        }

        mTvCentre.setText(unit.getName());

        // The labels read "difficulty:" and "score:" followed by the unit's values.
        mTvHardness.setText("难度：" + unit.getHardness());

        mTvTotalScore.setText("分数：" + unit.getScore());

        // All three must hold: e.g. a VIP user on an unlockable unit with no share requirement
        // sees no button.
        if (vip && unlockable && unit.isNeedShare()) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText("解锁");
            mTvRight.setBackgroundResource(R.drawable.sh_oval_blue);
            mTvRight.setTextColor(context.getResources().getColor(R.color.sh_textColorBlue));
        } else {
            mTvRight.setVisibility(View.GONE);
        }
    }

    public void setData(TopicUnit unit, boolean expanded, IAppInfoBridge appInfoBridge, boolean unlockable) {
        this.unit = unit;
        this.expanded = expanded;
        this.appInfoBridge = appInfoBridge;
        this.unlockable = unlockable;
    }


    @Override
    public int getLayoutId() {
        return R.layout.sh_item_viptopic_parent;
    }
}
