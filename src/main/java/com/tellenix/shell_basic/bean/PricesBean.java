package com.tellenix.shell_basic.bean;

import java.io.Serializable;

/** One price of the question-bank VIP; discount is a percent, 0 meaning none. */
public class PricesBean implements Serializable {
    private int id;
    private String describes;
    private int discount;
    private double price;

    public int getId() {
        return id;
    }

    public String getDescribes() {
        return describes;
    }

    public int getDiscount() {
        return discount;
    }

    public double getPrice() {
        return price;
    }
}
