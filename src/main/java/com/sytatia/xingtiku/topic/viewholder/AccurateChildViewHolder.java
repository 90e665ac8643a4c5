/*
 * Renders one chapter row under an expandable unit. The constructor binds its views through
 * ButterKnife, setData stores the chapter and whether it is the last child, and bind turns that
 * stored state into visibility, icons and a two-line label. setData must run before bind, because
 * bind reads chapter without a null check. The label is the chapter name followed by a smaller
 * progress line, and the colour of that line marks whether this chapter holds the most recent
 * record.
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

import com.tellenix.contract.topicentity.topicinfo.TopicRecord;
import com.tellenix.shell_basic.bean.AccurateTopic;
import com.sytatia.xingtiku.R;

public class AccurateChildViewHolder extends ExpandableItemViewHolder {
    @BindView(R.id.tb_left_top)
    ImageView mTbLeftTop;
    @BindView(R.id.tb_left_center)
    ImageView mTbLeftCenter;
    @BindView(R.id.tb_left_bottom)
    ImageView mTbLeftBottom;


    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_centre)
    TextView mTvCentre;
    @BindView(R.id.tv_continue)
    TextView mTvContinue;
    @BindView(R.id.tb_right)
    ImageView mTbRight;

    /**
     * Chapter shown by this row, set only through setData and read on every bind.
     */
    private AccurateTopic.Unit.Chapter chapter;
    /**
     * True for the last child of a group, so bind hides the bottom connector and the left-hand
     * line ends at this row.
     */
    private boolean hideBottomLine;


    public AccurateChildViewHolder(Context context) {
        super(context);
        // Binding runs after super so that getView() already returns the root view; each @BindView
        // id must exist in that root or binding fails.
        ButterKnife.bind(this, getView());
    }

    @Override
    public void bind() {
        int taskTotalTopicNum = chapter.getTotal();
        if (hideBottomLine) {
            // INVISIBLE rather than GONE keeps the image's space, so the left column keeps the
            // same width on every child row.
            mTbLeftBottom.setVisibility(View.INVISIBLE);
        } else {
            mTbLeftBottom.setVisibility(View.VISIBLE);
        }
        // The chapter holding the last record swaps the right icon for the continue label and gets
        // a solid marker; every other chapter gets the small outline marker.
        if (chapter.isLastTopicRocord()) {
            mTbRight.setVisibility(View.GONE);
            mTvContinue.setVisibility(View.VISIBLE);
            mTbLeftCenter.setImageResource(R.drawable.sh_circle_solid_blue);
        } else {
            mTbRight.setVisibility(View.VISIBLE);
            mTvContinue.setVisibility(View.GONE);
            mTbLeftCenter.setImageResource(R.drawable.sh_cirle_blue_small);
        }
        // Set on each bind whichever branch ran above, so the image is already in place whenever
        // the view is visible.
        mTbRight.setImageResource(R.drawable.sh_ic_topic_donot);
        mTbRight.setScaleType(ImageView.ScaleType.CENTER);
        TopicRecord record = chapter.getDoTopicInfo();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(chapter.getCharpterName());

        if (record == null) {
            // No record yet: the second line reads " 0/total" in 11dp grey, e.g. a total of 20
            // gives " 0/20" with a leading space.
            SpannableString total = new SpannableString("\n" + " 0" + "/" + taskTotalTopicNum);
            total.setSpan(new AbsoluteSizeSpan(11, true), 0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            total.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sh_textColorGray)),
                    0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(total);
        } else {
            // With a record, progress is position plus one: position 4 with total 20 gives "5/20",
            // shown blue when this chapter holds the last record and grey otherwise.
            SpannableString done = new SpannableString("\n" + (record.getPosition() + 1) + "/" + taskTotalTopicNum);
            done.setSpan(new AbsoluteSizeSpan(11, true), 0, done.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (chapter.isLastTopicRocord()) {
                done.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sh_textColorBlue)),
                        0, done.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                done.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sh_textColorGray)),
                        0, done.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            stringBuilder.append(done);
        }

        mTvCentre.setText(stringBuilder);
    }

    public void setData(AccurateTopic.Unit.Chapter chapter, boolean lastChild) {
        this.chapter = chapter;
        this.hideBottomLine = lastChild;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sh_item_viptopic_children;
    }
}
