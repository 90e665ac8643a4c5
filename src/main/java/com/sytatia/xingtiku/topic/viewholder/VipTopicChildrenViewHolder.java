/*
 * Renders one child row of a VIP topic list. setData() stores a test, its parent unit, a
 * hide-bottom flag and the app bridge, and bind() then draws the test name with a progress line,
 * colors the row by VIP permission and highlights the test for which isLastTopicRecord() is true.
 * The constructor binds the layout's views through ButterKnife. setData() must run before each
 * bind(), or bind() dereferences null fields.
 */
package com.sytatia.xingtiku.topic.viewholder;

import android.content.Context;
import android.graphics.Color;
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

//文件描述(VipTopic的第二级子节点的显示样式是不一样的)


public class VipTopicChildrenViewHolder extends ExpandableItemViewHolder {

    //父试题-对应名
    private TopicUnit topicUnit;
    private TopicUnit.Test test;
    /**
     * When true, bind() makes the lower left icon invisible while keeping its space in the row.
     */
    private boolean hideBottom;
    private IAppInfoBridge appInfoBridge;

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

    public VipTopicChildrenViewHolder(Context context) {
        super(context);
        // Binding happens after super() has inflated the root, so the annotated fields are set
        // before any bind().
        ButterKnife.bind(this, getView());
    }

    public void setData(TopicUnit topicUnit, TopicUnit.Test test, boolean hideBottom, IAppInfoBridge appInfoBridge) {
        this.topicUnit = topicUnit;
        this.test = test;
        this.hideBottom = hideBottom;
        this.appInfoBridge = appInfoBridge;
    }


    @Override
    public void bind() {
        int total = test.getTotal();
        // Permission is read on every bind(), so a change shows the next time the row is bound.
        boolean canDo = appInfoBridge.getUserPermission().isTopicVip();


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(test.getName());

        TopicRecord topicRecord = test.getDoTopicInfo();

        // No record means no progress is stored for this test, so the count starts at zero.
        if (topicRecord == null) {


            // With total 20 the appended line reads " 0/20" under the name.
            SpannableString spanString = new SpannableString("\n 0/" + total);

            // 12 dip (second argument true), spanning only the appended line, so the name keeps
            // the view's own text size.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
            spanString.setSpan(absoluteSizeSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.sh_textColorGray));
            spanString.setSpan(foregroundColorSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            spannableStringBuilder.append(spanString);

        } else {

            // Position is zero-based, so a record at position 4 with total 20 shows "5/20".
            SpannableString spanString = new SpannableString("\n" + (topicRecord.getPosition() + 1) + "/" + total);

            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);

            spanString.setSpan(absoluteSizeSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置文字的前景色
            ForegroundColorSpan foregroundColorSpan;
            // The highlighted test gets a blue count; all others stay gray.
            if (test.isLastTopicRecord()) {
                foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.sh_textColorBlue));
            } else {
                foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.sh_textColorGray));

            }
            spanString.setSpan(foregroundColorSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.append(spanString);


        }

        mTvCentre.setText(spannableStringBuilder);

        mTbRight.setVisibility(View.VISIBLE);
        mTvContinue.setVisibility(View.GONE);

        if (canDo) {
            mTbRight.setImageResource(R.drawable.sh_ic_topic_donot);
            // setTextColor sets the base color of the name; the ForegroundColorSpan still
            // overrides it for the count line.
            mTvCentre.setTextColor(Color.parseColor("#202020"));


        } else {
            mTbRight.setImageResource(R.drawable.sh_ic_topic_canot);
            mTvCentre.setTextColor(Color.parseColor("#7a7a7a"));

        }


        // This overrides the visibility set above: the highlighted test swaps the right icon for
        // the continue label and uses a solid center dot.
        if (test.isLastTopicRecord()) {
            mTbRight.setVisibility(View.GONE);
            mTvContinue.setVisibility(View.VISIBLE);
            mTbLeftCenter.setImageResource(R.drawable.sh_circle_solid_blue);
        } else {
            mTbRight.setVisibility(View.VISIBLE);
            mTvContinue.setVisibility(View.GONE);
            mTbLeftCenter.setImageResource(R.drawable.sh_cirle_blue_small);
        }


        if (hideBottom) {//隐藏左下方图标
            mTbLeftBottom.setVisibility(View.INVISIBLE);

        } else {
            mTbLeftBottom.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.sh_item_viptopic_children;
    }
}
