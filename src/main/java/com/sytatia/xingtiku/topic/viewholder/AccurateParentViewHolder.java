/*
 * Renders the header row of a collapsible unit. setData stores the unit, its expanded state and
 * whether to hide the right-hand view, and bind applies them. bind always hides the difficulty and
 * score views and shows the unit's chapter name, while the left icons follow the expanded state.
 * setData must come before bind, as bind reads unit directly.
 */
package com.sytatia.xingtiku.topic.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellenix.shell_basic.bean.AccurateTopic;
import com.sytatia.xingtiku.R;

public class AccurateParentViewHolder extends ExpandableItemViewHolder {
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
    TextView mTbRight;


    private AccurateTopic.Unit unit;
    private boolean expanded;
    /**
     * Defaults to showing the right view until setData says otherwise.
     */
    private boolean hideRight = false;


    public AccurateParentViewHolder(Context context) {
        super(context);
        ButterKnife.bind(this, getView());

    }

    @Override
    public void bind() {
        // Difficulty and score views exist in the layout but are hidden on every bind for this row
        // type.
        mTvHardness.setVisibility(View.GONE);
        mTvTotalScore.setVisibility(View.GONE);
        if (expanded) {
            mIvLeftTop.setImageResource(R.drawable.sh_ic_arrow_down);
            // Expanded headers show the bottom connector so the line runs on into the child rows;
            // collapsed ones keep its space with INVISIBLE.
            mIvLeftBottom.setVisibility(View.VISIBLE);
            mIvLeftTop.setImageResource(R.drawable.sh_ic_minus_arrow);
        } else {
            mIvLeftTop.setImageResource(R.drawable.sh_ic_arrow_right_small);
            mIvLeftBottom.setVisibility(View.INVISIBLE);
            mIvLeftTop.setImageResource(R.drawable.sh_ic_plus_with_arrow);
        }
        String name = unit.getCharpterName();
        mTvCentre.setText(name);

        // bind() hides or shows the right view according to hideRight.
        if (hideRight) {
            mTbRight.setVisibility(View.GONE);
        } else {
            mTbRight.setVisibility(View.VISIBLE);
        }
    }

    public void setData(AccurateTopic.Unit unit, boolean expanded, boolean hideRight) {
        this.unit = unit;
        this.expanded = expanded;
        this.hideRight = hideRight;
    }


    @Override
    public int getLayoutId() {
        return R.layout.sh_item_viptopic_parent;
    }
}
