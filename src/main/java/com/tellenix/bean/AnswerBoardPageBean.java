package com.tellenix.bean;

import java.util.List;

/** One page of the Q&A board. */
public class AnswerBoardPageBean {
    public int code;
    public List<AnswerFeedBean> list;
}
