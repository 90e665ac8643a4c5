package com.tellenix.bean.xml;

import java.util.ArrayList;
import java.util.List;

/** One section of the question bank (章节练习, 模拟考试, 历年真题, 考前押题): practice units or exams. */
public class Chapter {
    private final String name;
    private final List<UnitTopicBean> sections = new ArrayList<>();
    private final List<Exam> exams = new ArrayList<>();

    public Chapter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<UnitTopicBean> getSections() {
        return sections;
    }

    public List<Exam> getExams() {
        return exams;
    }
}
