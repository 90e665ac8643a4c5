/*
 * Holds one row of the live list and fills it from a LiveItemBean with the teacher avatar, title,
 * time range with teacher name, booking count, day, an optional role label and a status badge
 * styled by broadcast status. LiveAdapter creates the holder with a click listener and calls bind
 * for each position. Each bind also attaches a new click listener that carries the current item,
 * so a recycled row reports the item it now shows.
 */
package com.sytatia.xingtiku.live;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.tellenix.contract.util.StringUtil;
import com.tellenix.shell_basic.bean.LivePageBean;
import com.sytatia.xingtiku.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.commons.lang3.Validate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LiveItemViewHolder extends BaseViewHolder {
    /**
     * The constructor checks that this is not null.
     */
    final LiveAdapter.LiveItemClickListener listener;
    //教师icon
    @BindView(R.id.teach_icon)
    CircleImageView teachIcon;
    //课程标题
    @BindView(R.id.tv_teach_title)
    TextView tvTeachTitle;
    //课程介绍
    @BindView(R.id.tv_teach_desc)
    TextView tvTeachDesc;
    //几个人预约
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    //直播状态，正在准备，直播中，已预约，未预约
    @BindView(R.id.tv_teach_state)
    TextView mTvTeachState;
    //几号
    @BindView(R.id.tv_teach_day)
    TextView tvTeachDay;
    //角色
    @BindView(R.id.tv_teach_role)
    TextView mTvRole;
    //整个布局
    @BindView(R.id.ll_teach_container)
    LinearLayout llTeachContainer;
    @BindView(R.id.view_item_bottom)
    View viewItemBottom;

    LiveItemViewHolder(ViewGroup parent, LiveAdapter.LiveItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sh_live_item, parent, false));
        ButterKnife.bind(this, itemView);
        // Validate.notNull throws a NullPointerException for a null listener; the views are
        // already bound by then.
        Validate.notNull(listener);
        this.listener = listener;
    }

    private static String formatTime(long timeStamp) {
        // Creates a new formatter on each call and uses the default time zone. A start at 9:05
        // local time gives 09:05.
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(timeStamp));
    }

    private static String formatDate(long timeStamp) {
        // Month and day with two digits each, for example 03-07.
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(timeStamp));
    }

    public void bind(final LivePageBean.LiveItemBean itemBean) {
        // The avatar URL is baseUrl plus teacherImg. The default head image shows while loading
        // and when loading fails, and fit scales the image to the icon's size.
        Context context = itemView.getContext();
        //图标
        Picasso.get()
                .load(itemBean.baseUrl + itemBean.getTeacherImg())
                .placeholder(R.drawable.sh_ic_default_comment_head)
                .error(R.drawable.sh_ic_default_comment_head)
                .fit()
                .into(teachIcon);
        //标题
        tvTeachTitle.setText(itemBean.getTitle());
        tvTeachTitle.setSelected(true);
        //加入时间
        tvTeachDesc.setText(String.format(
                "时间 %s-%s \t %s",
                formatTime(itemBean.getStartTime()),
                formatTime(itemBean.getEndTime()),
                itemBean.getTeacherName()));
        // The count is formatted by StringUtil, followed by 人, and dyed the same color as the
        // ordered badge text; plain 已预约 comes after it.
        String text = StringUtil.formatNumberByChinese(itemBean.getAppointNum()) + "人";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder().append(StringUtil.dye(text, 0xFFFF860F)).append("已预约");
        //预约人数
        tvOrderCount.setText(spannableStringBuilder);
        //day
        tvTeachDay.setText(formatDate(itemBean.getStartTime()));
        // Hides the bottom divider on the last item of a month and shows it on every other row.
        if (itemBean.isMonthLastItem()) {
            viewItemBottom.setVisibility(View.GONE);
        } else {
            viewItemBottom.setVisibility(View.VISIBLE);
        }
        // Role 7 shows the role label and every other role hides it; both branches set it because
        // the row is recycled.
        if (itemBean.getRole() == 7) {
            mTvRole.setVisibility(View.VISIBLE);
        } else {
            mTvRole.setVisibility(View.GONE);
        }
        // Each listed status sets the badge's background, text color and text. A status outside
        // the list leaves the badge as the recycled row had it.
        switch (itemBean.getTeachCastStatus()) {

            case ORDERED:
                //已预约
                mTvTeachState.setBackground(context.getResources().getDrawable(R.drawable.sh_shape_teach_ordered));
                mTvTeachState.setTextColor(0xFFFF860F);
                mTvTeachState.setText("已预约");
                break;
            case NOT_ORDER:
                mTvTeachState.setBackground(context.getResources().getDrawable(R.drawable.sh_shape_teach_no_order));
                mTvTeachState.setTextColor(context.getResources().getColor(R.color.xtk_text_color_unstressed));
                mTvTeachState.setText("未预约");
                break;
            case LIVING:
                mTvTeachState.setBackground(context.getResources().getDrawable(R.drawable.sh_shape_teach_living));
                mTvTeachState.setTextColor(0xFFFFFFFF);
                mTvTeachState.setText("直播中");
                break;
            case PLAY_BACK_PREPARING:
                mTvTeachState.setBackground(context.getResources().getDrawable(R.drawable.sh_shape_teach_no_order));
                mTvTeachState.setTextColor(context.getResources().getColor(R.color.xtk_text_color_unstressed));
                mTvTeachState.setText("回放录制中");
                break;
            case PLAY_BACK_READY:
                if (itemBean.getLiveTestTopicBean() != null) {
                    // With a test topic the badge shows only the image; its text color is left
                    // unchanged.
                    mTvTeachState.setText(null);
                    //这里看你是不是真的需要图片，不需要可以去掉
                    mTvTeachState.setBackgroundResource(R.drawable.sh_ic_teachcast_more);
                }else {
                    mTvTeachState.setBackground(context.getResources().getDrawable(R.drawable.sh_shape_teach_review));
                    mTvTeachState.setTextColor(itemView.getResources().getColor(R.color.xtk_text_color_accent));
                    mTvTeachState.setText("看回放");
                }
                break;

            default:
                break;
        }
        //直接在item中设置点击事件
        itemView.setOnClickListener(new LiveItemViewClickListener(this,itemBean));
    }


}
