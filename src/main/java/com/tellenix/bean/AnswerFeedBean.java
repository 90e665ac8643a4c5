package com.tellenix.bean;

/** One post of the Q&A board (答疑礼堂). */
public class AnswerFeedBean {
    public int id;
    public String title;
    public String content;
    public String userName;
}
