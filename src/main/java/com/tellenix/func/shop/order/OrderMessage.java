package com.tellenix.func.shop.order;

/**
 * EventBus message telling that an order of a type was paid.
 */
public class OrderMessage {
    private final OrderType orderType;

    public OrderMessage(OrderType orderType) {
        this.orderType = orderType;
    }

    public OrderType getOrderType() {
        return orderType;
    }
}
