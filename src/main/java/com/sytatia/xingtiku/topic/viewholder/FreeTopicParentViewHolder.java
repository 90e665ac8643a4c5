/*
 * Renders the header row of a free topic unit. setData stores the unit, its expanded state and the
 * permission bridge, and bind reads all three, so it must come after. VIP users, and non-VIP users
 * on units without a share requirement, see the right icon; non-VIP users on units that need
 * sharing see a share-to-unlock label in its place. The expanded state picks the right arrow and
 * the left icons.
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

public class FreeTopicParentViewHolder extends ExpandableItemViewHolder {


    @BindView(R.id.tv_centre)
    TextView mTvCentre;
    @BindView(R.id.tv_share2unlock)
    TextView mTvShare2Unlock;
    @BindView(R.id.tb_right)
    ImageView mIvRight;
    @BindView(R.id.iv_left_top)
    ImageView mIvLeftTop;
    @BindView(R.id.iv_left_bottom)
    ImageView mIvLeftBottom;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;


    private TopicUnit unit;
    private boolean expanded;
    /**
     * Queried on every bind for the user's VIP status.
     */
    private IAppInfoBridge appInfoBridge;


    public FreeTopicParentViewHolder(Context context) {
        super(context);
        ButterKnife.bind(this, getView());

    }

    @Override
    public void bind() {

        // VIP status outranks the unit's share requirement, so VIP users never see the share
        // label.
        if (appInfoBridge.getUserPermission().isTopicVip()) {
            mTvShare2Unlock.setVisibility(View.GONE);
            mIvRight.setVisibility(View.VISIBLE);
        } else {
            if (unit.isNeedShare()) {
                // The label reads "share to" the unit's external name, then "to unlock".
                mTvShare2Unlock.setText("分享到" + unit.getExtName() + "解锁");
                mTvShare2Unlock.setVisibility(View.VISIBLE);
                mIvRight.setVisibility(View.GONE);
            } else {
                mIvRight.setVisibility(View.VISIBLE);
                mTvShare2Unlock.setVisibility(View.GONE);
            }
        }
        if (expanded) {
            // The arrow image is set whether or not the view is visible; its visibility comes only
            // from the permission check above.
            mIvRight.setImageResource(R.drawable.sh_ic_arrow_down);
            mIvLeftBottom.setVisibility(View.VISIBLE);
            mIvLeftTop.setImageResource(R.drawable.sh_ic_minus_arrow);
        } else {
            mIvRight.setImageResource(R.drawable.sh_ic_arrow_right_small);
            mIvLeftBottom.setVisibility(View.INVISIBLE);
            mIvLeftTop.setImageResource(R.drawable.sh_ic_plus_with_arrow);
        }
        String name = unit.getName();
        mTvCentre.setText(name);
    }

    public void setData(TopicUnit unit, boolean expanded, IAppInfoBridge appInfoBridge) {
        this.unit = unit;
        this.expanded = expanded;
        this.appInfoBridge = appInfoBridge;
    }


    @Override
    public int getLayoutId() {
        return R.layout.sh_item_freetopic_parent;
    }
}
