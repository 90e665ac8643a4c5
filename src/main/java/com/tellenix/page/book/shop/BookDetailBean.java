package com.tellenix.page.book.shop;

/** A book of the shop; detail is null when there is no such book. */
public class BookDetailBean {
    private int code;
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        private String id;
        private String name;
        private double price;

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}
