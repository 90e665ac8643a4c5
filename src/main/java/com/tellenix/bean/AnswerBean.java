package com.tellenix.bean;

/** A stored answer to one (sub-)question, as the server sends it with a test. */
public class AnswerBean {
    private int questionId;
    private int questionBId;
    private String ansow;

    public AnswerBean(int questionId, int questionBId, String ansow) {
        this.questionId = questionId;
        this.questionBId = questionBId;
        this.ansow = ansow;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getQuestionBId() {
        return questionBId;
    }

    public String getAnsow() {
        return ansow;
    }
}
