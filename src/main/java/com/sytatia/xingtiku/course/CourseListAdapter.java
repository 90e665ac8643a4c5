/*
 * Binds each course offer in a price section to one card: cover image, title with an optional grey
 * memo, buyer count, current price and a struck-through pre-discount price. The image URL is the
 * constructor's base string followed directly by the item's adpic, with no separator added. Taps
 * on the card's ll_item view are reported through the adapter's child-click callback.
 */
package com.sytatia.xingtiku.course;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.tellenix.contract.util.StringUtil;
import com.tellenix.shell_basic.bean.CoursePageInfo;
import com.sytatia.xingtiku.R;

public class CourseListAdapter extends BaseQuickAdapter<CoursePageInfo.PricesBean.ListBean, BaseViewHolder> {

    private String imageBaseUrl;
    public CourseListAdapter(String imageBaseUrl) {
        super(R.layout.sh_item_recyclerview);
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePageInfo.PricesBean.ListBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_origin_price = helper.getView(R.id.tv_origin_price);
        TextView tv_current_price = helper.getView(R.id.tv_current_price);
        ImageView iv_has_teachcast = helper.getView(R.id.iv_has_teachcast);

        // Any non-empty livevip shows the badge; INVISIBLE keeps the badge's space in the layout
        // when it is hidden.
        iv_has_teachcast.setVisibility(TextUtils.isEmpty(item.livevip) ? View.INVISIBLE : View.VISIBLE);
        // The same placeholder drawable is shown while loading and if loading fails; fit() scales
        // the image to the view's bounds.
        Picasso.get().load(imageBaseUrl + item.adpic)
                .placeholder(R.drawable.sh_place_holder_course)
                .error(R.drawable.sh_place_holder_course)
                .fit()
                .into(iv_image);
        CharSequence suffix;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder().append(item.name);
        String memo = item.memo;
        if (!TextUtils.isEmpty(memo)) {
            // The memo is wrapped in full-width parentheses, coloured by StringUtil.dye and sized
            // to 13 dip (the true flag), so name A with memo B renders as A（B）.
            SpannableString span = StringUtil.dye(tv_title.getContext(), "（" + memo + "）", R.color.xtk_text_color_unstressed);
            span.setSpan(new AbsoluteSizeSpan(13, true), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            suffix = span;
        } else
            suffix = "\r\n";
        stringBuilder.append(suffix);
        tv_title.setText(stringBuilder);
        //折扣
        if (item.discount == 100)
            tv_origin_price.setVisibility(View.GONE);
        else
            tv_origin_price.setVisibility(View.VISIBLE);
        // Back-computes the pre-discount price from a percentage discount: price 80 with discount
        // 80 gives 80 / 0.8 = 100, rounded to 100, and the ×10 ÷10 only turns it into a double, so
        // the label reads ￥100.0.
        double origin = Math.round(item.price / (item.discount * 1F / 100)) * 10D / 10;
        String str = "￥" + origin;
        Spannable span1 = new SpannableString(str);
        // The strikethrough spans the whole string; the text is set even when discount 100 has
        // hidden the view above.
        span1.setSpan(new StrikethroughSpan(), 0, span1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_origin_price.setText(span1);
        //当前价格
        tv_current_price.setText("¥" + item.price);

        tv_num.setText(item.clickNum + "人已购买");
        helper.addOnClickListener(R.id.ll_item);
    }
}
