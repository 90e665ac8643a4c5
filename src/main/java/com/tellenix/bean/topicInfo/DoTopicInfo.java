/*
 * Keeps one run through a question set. calcTopicCountInfo recounts from the page's TopicEntity
 * list, and getScore derives a percentage from those counts. elapsedTime and limitDuration drive
 * the remaining-time and timeout checks. The static calcWrongQuestionIds builds the id list of
 * wrongly answered questions from the same entity list.
 */
package com.tellenix.bean.topicInfo;

import com.tellenix.bean.TopicEntity;
import com.tellenix.contract.topicentity.topicinfo.TopicRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress of one user through one chapter, test or wrong-question set (the serialize id): counts,
 * page position, time used (ms) and whether it was handed in. Saved as JSON in the database.
 */
public class DoTopicInfo extends TopicRecord {
    private final String id;
    private int topicCount;
    private int correctCount;
    private int notAnswerCount;
    private long elapsedTime;
    private long beginTime;
    private long limitDuration;
    private boolean hasSubmit;
    private String chapterName;
    private String courseName;

    public DoTopicInfo(String serializeId) {
        this.id = serializeId;
        // The start time is taken when the object is created, not when a question is first
        // answered.
        this.beginTime = System.currentTimeMillis();
    }

    public String getId() {
        return id;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getNotAnswerCount() {
        return notAnswerCount;
    }

    /** Score in percent of the questions answered right. */
    public int getScore() {
        // Integer division truncates. Example: 7 right of 9 gives 700 / 9 = 77. No questions gives
        // 0 instead of dividing by zero.
        return topicCount == 0 ? 0 : correctCount * 100 / topicCount;
    }

    /** Counts the questions, the right answers and the unanswered ones. */
    public void calcTopicCountInfo(List<TopicEntity> topics) {
        int correct = 0;
        int notAnswer = 0;
        // An unanswered question counts only as not answered. A wrong answer adds to neither
        // count, so wrong = topicCount - correctCount - notAnswerCount.
        for (TopicEntity topic : topics) {
            if (!topic.userHasAnswer()) {
                notAnswer++;
            } else if (topic.isAnswerCorrect(true)) {
                correct++;
            }
        }
        // Replaces the earlier counts rather than adding to them.
        topicCount = topics.size();
        correctCount = correct;
        notAnswerCount = notAnswer;
    }

    /** Comma-separated ids of the questions answered wrong. */
    public static String calcWrongQuestionIds(List<TopicEntity> topics) {
        List<String> ids = new ArrayList<>();
        for (TopicEntity topic : topics) {
            String id = String.valueOf(topic.getQuestionId());
            // Sub-questions of a shared stem share a question id, so contains keeps each id once.
            // Example: both parts of question 12 wrong give "12". Questions that cannot be judged
            // are skipped.
            if (topic.userHasAnswer() && topic.isEnableJudgeType() && !topic.isAnswerCorrect(true) && !ids.contains(id)) {
                ids.add(id);
            }
        }
        // An empty list joins to "".
        return android.text.TextUtils.join(",", ids);
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setLimitDuration(long limitDuration) {
        this.limitDuration = limitDuration;
    }

    public long obtainRemainTime() {
        // Clamped at 0. Example: limit 600000 with 650000 elapsed gives 0. With no limit (0), the
        // result is 0 as well.
        return Math.max(0, limitDuration - elapsedTime);
    }

    public boolean calcIsTimeOut() {
        // A limit of 0 or less means the run never times out.
        return limitDuration > 0 && elapsedTime >= limitDuration;
    }

    public boolean isHasSubmit() {
        return hasSubmit;
    }

    public void setHasSubmit(boolean hasSubmit) {
        this.hasSubmit = hasSubmit;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
