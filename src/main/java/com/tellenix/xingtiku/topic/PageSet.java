package com.tellenix.xingtiku.topic;

import android.content.Context;

/**
 * The four sections of the question bank, in the order of the chapter tree (the ChapterStore list
 * is indexed by ordinal). The value is the section number kept with each question.
 */
public enum PageSet {
    FREE_TOPIC(1, "章节练习"), MOCK_EXAM(2, "模拟考试"), HISTORY_TOPIC(3, "历年真题"), FORECAST_TOPIC(4, "考前押题");

    private final int value;
    private final String label;

    PageSet(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public String getLabel(Context context) {
        return label;
    }
}
