/*
 * Orders topics by the position of their question id in a comma-separated id string.
 */
package com.tellenix.xingtiku.topic;

import androidx.annotation.Nullable;

import com.tellenix.bean.TopicEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QuestionIdComparator implements Comparator<TopicEntity> {
    private final List<String> questionIds;

    public QuestionIdComparator(@Nullable String questionIdString) {
        this.questionIds = questionIdString == null ? Collections.<String>emptyList() : Arrays.asList(questionIdString.split(","));
    }

    @Override
    public int compare(TopicEntity o1, TopicEntity o2) {
        // For "7,3,9", topic 3 against topic 9 gives 1 - 2 = -1. Unlisted ids get -1 and sort
        // first. split doesn't trim, so " 3" never matches, and a null string makes every pair
        // equal.
        return questionIds.indexOf(String.valueOf(o1.getQuestionId())) -
                questionIds.indexOf(String.valueOf(o2.getQuestionId()));
    }

}
