/*
 * Fills each course-order row from an Order through BaseQuickAdapter, and registers the status
 * text as a child click so that taps on it reach the item-child listener.
 */
package com.tellenix.xingtiku.order.courseorder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatia.escode.R;
import com.tellenix.bean.CourseOrderResponse;

/**
 * One row per order; an unpaid order offers "去支付".
 */
class CourseOrderAdapter extends BaseQuickAdapter<CourseOrderResponse.Order, BaseViewHolder> {

    CourseOrderAdapter() {
        super(R.layout.user_item_course_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOrderResponse.Order item) {
        // Price shows two decimals, so 12.5 becomes ¥12.50 with the default locale's decimal sign;
        // the status text is clickable on paid rows too, and the listener ignores those.
        helper.setText(R.id.tv_course_order_name, item.getName())
                .setText(R.id.tv_course_order_price, String.format("¥%.2f", item.getPrice()))
                .setText(R.id.tv_course_order_time, item.getCreateTime())
                .setText(R.id.tv_course_order_status, item.isPaid() ? "已支付" : "去支付")
                .addOnClickListener(R.id.tv_course_order_status);
    }
}
