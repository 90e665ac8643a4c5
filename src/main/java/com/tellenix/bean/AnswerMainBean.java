package com.tellenix.bean;

/** Head figures of the Q&A board. */
public class AnswerMainBean {
    public int code;
    public int questionCount;
    public int answerCount;
}
