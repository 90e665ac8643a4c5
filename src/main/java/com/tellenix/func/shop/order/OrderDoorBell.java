package com.tellenix.func.shop.order;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Everything the order page needs to sell one product: the product, its price and whether a mail
 * address must be asked for (books are posted).
 */
public class OrderDoorBell {
    private final OrderType orderType;
    private final String id;
    private final String productName;
    private final double price;
    private final boolean needUserMailAddress;

    public OrderDoorBell(OrderType orderType, String id, String productName, double price, boolean needUserMailAddress) {
        this.orderType = orderType;
        this.id = id;
        this.productName = productName;
        this.price = price;
        this.needUserMailAddress = needUserMailAddress;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public double getPrice() {
        return price;
    }

    /** No privilege is offered: the privilege price is the price. */
    public double getPrivilegePrice() {
        return price;
    }

    public String getPrivilegeDesc() {
        return "";
    }

    public int getBuyCountLimit() {
        return 1;
    }

    public boolean isNeedUserMailAddress() {
        return needUserMailAddress;
    }

    public JSONObject getData() {
        JSONObject data = new JSONObject();
        try {
            data.put("id", id).put("productName", productName).put("orderType", orderType.getType()).put("price", price);
        } catch (JSONException ignore) {
        }
        return data;
    }
}
