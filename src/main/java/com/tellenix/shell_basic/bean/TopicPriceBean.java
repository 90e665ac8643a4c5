package com.tellenix.shell_basic.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/** The question-bank VIP price of a product, as the price endpoint answers it. */
public class TopicPriceBean implements Serializable {
    private int code;
    private PricesBean price;

    public static TopicPriceBean objectFromData(String json) {
        return new Gson().fromJson(json, TopicPriceBean.class);
    }

    public PricesBean getPrice() {
        return price;
    }
}
