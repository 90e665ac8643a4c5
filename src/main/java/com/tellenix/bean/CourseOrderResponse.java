/*
 * Holds the user's course orders as parsed from a server answer. It offers only getters, so the
 * fields keep what the JSON gave.
 */
package com.tellenix.bean;

import java.util.List;

/** The user's course orders; code 1 means ok. */
public class CourseOrderResponse {
    private int code;
    /**
     * Stays null when the answer has no "orders" key.
     */
    private List<Order> orders;

    public int getCode() {
        return code;
    }

    public List<Order> getOrders() {
        return orders;
    }

    /**
     * One order. Price is a double and createTime is kept as the server's text, not parsed.
     */
    public static class Order {
        private String orderId;
        private String name;
        private double price;
        private String createTime;
        private boolean paid;

        public String getOrderId() {
            return orderId;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isPaid() {
            return paid;
        }
    }
}
