package com.tellenix.func.shop.order;

/**
 * What an order buys. The type code sent to the order page and read back from order info is the
 * ordinal: course and course VIP orders are 0 and 5, live lessons 3.
 */
public enum OrderType {
    Course, TopicLib, Book, Live, AccurateTopic, CourseVip;

    public int getType() {
        return ordinal();
    }
}
