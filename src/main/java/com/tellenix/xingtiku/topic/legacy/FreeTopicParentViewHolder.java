/*
 * Group header holder for a chapter. setData stores the chapter and whether the group is expanded.
 * updateViews sets the arrow and plus or minus images for that state and shows the chapter name.
 * Then, by the chapter's role, it shows either the right arrow or a share-to-unlock text.
 * ProductChecker tells whether the current product type is one of three listed types, which
 * changes the unlock text and the chapter's ext value.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellenix.bean.xml.UnitTopicBean;
import com.tellenix.contract.AppComponent;
import com.tellenix.ui.viewholder.ExpandableItemViewHolder;
import com.tellenix.xingtiku.topic.ChapterRoleInfo;
import com.sytatia.escode.R;

import java.util.Arrays;
import java.util.HashSet;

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
    private boolean expanded;
    private UnitTopicBean unitTopic;

    public FreeTopicParentViewHolder(Context context) {
        super(context);
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_freetopic_parent;
    }

    @Override
    public void updateViews() {
        // Expanded groups get the down arrow, the minus image and a visible lower left image;
        // collapsed groups get the right arrow, the plus image and an invisible lower left image.
        if (expanded) {
            mIvRight.setImageResource(R.drawable.ic_arrow_down);
            mIvLeftTop.setImageResource(R.drawable.ic_minus_arrow);
            mIvLeftBottom.setVisibility(View.VISIBLE);
        } else {
            mIvRight.setImageResource(R.drawable.ic_arrow_right_small);
            mIvLeftTop.setImageResource(R.drawable.ic_plus_with_arrow);
            mIvLeftBottom.setVisibility(View.INVISIBLE);
        }

        mTvCentre.setText(this.unitTopic.getName());
        
        boolean isHushi = ProductChecker.isHushiProduct(context);

        // For the listed product types, the chapter bean's ext value is set to 1 before its role
        // is computed, so the role is based on that value; the change stays on the shared bean
        // after this call.
        if (isHushi){
            this.unitTopic.setExtvalue(1);
        }

        ChapterRoleInfo status = ChapterRoleInfo.fromChapter(context, unitTopic);
        // Free, VIP and Default set the arrow again and hide the unlock text; Share hides the
        // arrow and shows the text; any other role changes the visibility of neither view.
        switch (status.getRole()) {
            case Free:
            case VIP:
            case Default:
                if (expanded) {
                    mIvRight.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    mIvRight.setImageResource(R.drawable.ic_arrow_right_small);
                }
                mTvShare2Unlock.setVisibility(View.GONE);
                mIvRight.setVisibility(View.VISIBLE);
                break;
            case Share:
                // For the listed products the text is fixed. Otherwise it is built from the
                // remaining share count and the extname; for example, a count of 2 with extname
                // "QQ群" gives "分享到2个QQ群解锁".
                String desc = isHushi ? "关注公众号解锁": "分享到" + status.getRemainingShareCount() + "个" + unitTopic.getExtname() + "解锁";
                mTvShare2Unlock.setText(desc);
                mTvShare2Unlock.setVisibility(View.VISIBLE);
                mIvRight.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(unitTopic.getExtname())){
                    // The match is case-sensitive per spelling, so "qq", "QQ" and "Qq" get amber
                    // (0xffecaa1e) while "qQ" falls to green (0xff62b900); an empty extname leaves
                    // the text color as the previous binding left it.
                    if (unitTopic.getExtname().contains("qq")||unitTopic.getExtname().contains("QQ")
                            ||unitTopic.getExtname().contains("Qq")){
                            mTvShare2Unlock.setTextColor(0xffecaa1e);
                    }else{
                            mTvShare2Unlock.setTextColor(0xff62b900);
                    }

                }
                break;
        }
    }

    public void setData(UnitTopicBean object, boolean isExpanded) {
        unitTopic = object;
        expanded = isExpanded;
    }

    public static class ProductChecker{
        public static boolean isHushiProduct(Context context){
            String productType = AppComponent.obtain(context).getAppInfoBridge().getProductInfo().getProductType();
            // The set is built again on each call, and the match against the product type string
            // is exact and case-sensitive.
            HashSet<String> hushis = new HashSet<>(Arrays.asList("HUSHILOW","HUSHIHIGH","ZHUGUANHUSHI"));// 主管护师也归类为护士产品
            return hushis.contains(productType);
        }
    }
}
