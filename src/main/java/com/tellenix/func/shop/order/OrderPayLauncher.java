/*
 * Unpacks an OrderDoorBell into the arguments of the page navigator's order-page call, passing the
 * order type as its ordinal and the bell's JSON data as a string.
 */
package com.tellenix.func.shop.order;

import android.app.Activity;

import com.tellenix.contract.AppComponent;

/**
 * Opens the order page for a door bell.
 */
public class OrderPayLauncher {
    public static void start(Activity activity, OrderDoorBell bell) {
        AppComponent.obtain(activity).getPageNavigator().startOrder(activity,
                bell.getId(),
                bell.getProductName(),
                bell.getOrderType().ordinal(),
                bell.getPrice(),
                bell.getPrivilegePrice(),
                bell.getPrivilegeDesc(),
                bell.getBuyCountLimit(),
                bell.isNeedUserMailAddress(),
                bell.getData().toString());
    }
}
