/*
 * Starts payment for the price held by the pay activity: builds a TopicLib order named after the
 * product, with the discounted amount, and launches the pay flow.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.shell_basic.bean.PricesBean;
import com.tellenix.func.shop.order.OrderDoorBell;
import com.tellenix.func.shop.order.OrderType;
import com.tellenix.global.GlobalConfig;

class TopicPayRunnable implements Runnable {
    final TopicPayActivity activity;

    TopicPayRunnable(TopicPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PricesBean price = activity.priceBean.getPrice();
        String productName = GlobalConfig.getInstance(activity.getApplicationContext()).getProductInfo().getProductCnName() + "题库VIP";
        // The discount rate is computed in float precision before being applied to the price
        double amount = (price.getDiscount() != 0) ? (price.getDiscount() * 1.0f / 100.0f) * price.getPrice() : price.getPrice();
        OrderDoorBell orderDoorBell = new OrderDoorBell(OrderType.TopicLib, "" + price.getId(), productName, amount, false);
        com.tellenix.func.shop.order.OrderPayLauncher.start(activity, orderDoorBell);
    }
}
