/*
 * Renders one chapter row of the free topic list. setData stores the parent unit, the chapter,
 * whether it is the last child and the bridge used to read the user's permission, and bind must
 * come after it. bind picks the right icon from VIP status and the unit's share requirement,
 * builds a black chapter name followed by a 12dp progress line, then sets the connector and the
 * continue marker. When the chapter holds the last record, the right icon is hidden whichever
 * image was chosen.
 */
package com.sytatia.xingtiku.topic.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.topicentity.TopicUnit;
import com.tellenix.contract.topicentity.topicinfo.TopicRecord;
import com.sytatia.xingtiku.R;

public class FreeTopicChildrenViewHolder extends ExpandableItemViewHolder {

    /*概览*/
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
    @BindView(R.id.tv_continue)
    TextView mTvContinue;

    /**
     * Parent unit, read here only for its share requirement.
     */
    private TopicUnit unit;
    private TopicUnit.TopicChapter chapter;
    private boolean hideBottomLine;

    /**
     * Source of the user's VIP status, queried on each bind.
     */
    private IAppInfoBridge appInfoBridge;


    public FreeTopicChildrenViewHolder(Context context) {
        super(context);
        ButterKnife.bind(this, getView());
    }

    @Override
    public void bind() {
        int taskTotalTopicNum = chapter.getTotal();

        // Non-VIP users see the locked icon for units that need sharing; VIP users, or any unit
        // without a share requirement, get the open icon.
        if (!appInfoBridge.getUserPermission().isTopicVip() && unit.isNeedShare()) {
            mTbRight.setImageResource(R.drawable.sh_ic_topic_canot);
        } else {
            mTbRight.setImageResource(R.drawable.sh_ic_topic_donot);
        }

        SpannableStringBuilder overViewSpanText = new SpannableStringBuilder(chapter.getName());
        int black = getView().getResources().getColor(R.color.sh_textBlack);
        // EXCLUSIVE_EXCLUSIVE keeps the black span on the name only, so text appended after it
        // carries only its own spans.
        overViewSpanText.setSpan(new ForegroundColorSpan(black), 0, overViewSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TopicRecord record = chapter.getDoTopicInfo();
        if (null == record) {
            // No record: the second line reads " 0/total" in grey, e.g. " 0/15" for 15 topics.
            SpannableString total = new SpannableString("\n" + " 0" + "/" + taskTotalTopicNum);
            total.setSpan(new AbsoluteSizeSpan(12, true), 0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            total.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sh_textColorGray)),
                    0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            overViewSpanText.append(total);
        } else {
            // A record at position 2 out of 15 shows "3/15", blue when this chapter holds the last
            // record and grey otherwise.
            SpannableString done = new SpannableString("\n" + (record.getPosition() + 1) + "/" + taskTotalTopicNum);
            done.setSpan(new AbsoluteSizeSpan(12, true), 0, done.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (chapter.isLastTopicRecord()) {
                done.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sh_textColorBlue)),
                        0, done.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                done.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sh_textColorGray)),
                        0, done.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            overViewSpanText.append(done);
        }
        mTvCentre.setText(overViewSpanText);


        // INVISIBLE keeps the connector's space so the left column stays aligned on the last
        // child.
        if (hideBottomLine) {
            mTbLeftBottom.setVisibility(View.INVISIBLE);
        } else {
            mTbLeftBottom.setVisibility(View.VISIBLE);
        }


        // Runs after the icon choice above, so for the last-record chapter that icon is hidden and
        // the continue label shows instead.
        if (chapter.isLastTopicRecord()) {
            mTbRight.setVisibility(View.GONE);
            mTvContinue.setVisibility(View.VISIBLE);
            mTbLeftCenter.setImageResource(R.drawable.sh_circle_solid_blue);

        } else {
            mTbRight.setVisibility(View.VISIBLE);
            mTvContinue.setVisibility(View.GONE);
            mTbLeftCenter.setImageResource(R.drawable.sh_cirle_blue_small);

        }


    }

    public void setData(TopicUnit unit, TopicUnit.TopicChapter chapter, boolean lastChild, IAppInfoBridge appInfoBridge) {
        this.unit = unit;
        this.chapter = chapter;
        this.hideBottomLine = lastChild;
        this.appInfoBridge = appInfoBridge;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sh_item_freetopic_children;
    }
}
