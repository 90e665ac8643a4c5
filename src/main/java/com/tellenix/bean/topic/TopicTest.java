package com.tellenix.bean.topic;

import com.google.gson.Gson;
import com.tellenix.bean.AnswerBean;

import java.util.List;

/** A daily-training test from the server: its question ids (comma separated) and stored answers. */
public class TopicTest {
    private String questions;
    private List<AnswerBean> answers;

    public static TopicTest objectFromData(String json) {
        return new Gson().fromJson(json, TopicTest.class);
    }

    public String getQuestions() {
        return questions;
    }

    public List<AnswerBean> getAnswers() {
        return answers;
    }
}
