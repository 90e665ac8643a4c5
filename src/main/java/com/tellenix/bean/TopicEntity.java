/*
 * A question as the question page uses it. The constructor fixes its identity and kind, and
 * setContent later fills in the text, options, right answer and analysis. The user's answer is a
 * string of option letters that addUserAnswer and removeUserAnswer keep sorted, and
 * isAnswerCorrect compares it with rightAnswer. Note, favourite, wrong-book status and statistics
 * are attached through setters and public fields.
 */
package com.tellenix.bean;

import com.tellenix.bean.db.TopicWrongBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One question (or one sub-question of a shared stem) as the question page shows it: the content
 * from the question bank joined with this user's answer, note, favourite flag and wrong status.
 * Answers are option letters in alphabetical order without separators, e.g. "AC".
 */
public class TopicEntity implements Serializable {

    /** The kind of question; the answer card groups by it. */
    public enum TopicType {
        /**
         * Each desc is the Chinese label shown for that question kind.
         */
        SINGLE("单选题"), MULTIPLE("多选题"), JUDGE("判断题"), SHARED_STEM("共用题干题"), FILL_IN("填空题");

        private final String desc;

        TopicType(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    private int questionId;
    private int subQuestionId;
    private int chapterId;
    private String mainTestItem;
    private String commonSubject;
    private String testSubject;
    /**
     * Starts as an empty list, so getOptions returns a list even before setContent runs.
     */
    private List<String> options = new ArrayList<>();
    /**
     * Never null: it starts empty, and setContent turns null into "". isEnableJudgeType and sort
     * rely on this.
     */
    private String rightAnswer = "";
    private String analysis;
    private int uiType;
    /**
     * The constructor always overwrites this default.
     */
    private TopicType topicType = TopicType.SINGLE;
    private int subQuestionIndex;
    private int subQuestionCount;

    private String userAnswer;
    /**
     * Set only by setUserAnswerAndMarkModify, which add and remove both use. Plain setUserAnswer
     * leaves the flag unchanged.
     */
    private boolean answerModified;
    private boolean showAnswer;
    private String myNote;
    private boolean myFavorite;
    private TopicWrongBean topicWrongInfo;

    /** Statistics of the question (difficulty, notes, favourites, wrong rate), when known. */
    public ChaperInfoNew.ListBean topicStatInfo;
    /** Position in the sorted page list. */
    public int sortedIndex;
    /** All entities sharing this question id (a shared stem), this one included. */
    public final List<TopicEntity> groupTopicEntities = new ArrayList<>();

    /**
     * Content fields keep their defaults until setContent is called.
     */
    public TopicEntity(int questionId, int subQuestionId, int chapterId, TopicType topicType, int uiType) {
        this.questionId = questionId;
        this.subQuestionId = subQuestionId;
        this.chapterId = chapterId;
        this.topicType = topicType;
        this.uiType = uiType;
    }

    public void setContent(String mainTestItem, String commonSubject, String testSubject, List<String> options,
                           String rightAnswer, String analysis, int subQuestionIndex, int subQuestionCount) {
        this.mainTestItem = mainTestItem;
        this.commonSubject = commonSubject;
        this.testSubject = testSubject;
        // Stores the caller's list itself, not a copy.
        this.options = options;
        this.rightAnswer = rightAnswer == null ? "" : rightAnswer;
        this.analysis = analysis;
        this.subQuestionIndex = subQuestionIndex;
        this.subQuestionCount = subQuestionCount;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getSubQuestionId() {
        return subQuestionId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getMainTestItem() {
        return mainTestItem;
    }

    public String getCommonSubject() {
        return commonSubject;
    }

    public String getTestSubject() {
        return testSubject;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    /** 1 multiple choice, 2 fill in, anything else single choice. */
    public int getUiType() {
        return uiType;
    }

    public TopicType getOriginalTopicType() {
        return topicType;
    }

    public String getTopicTypeDesc() {
        return topicType.getDesc();
    }

    public int getSubQuestionIndex() {
        return subQuestionIndex;
    }

    public int getSubQuestionCount() {
        return subQuestionCount;
    }

    /** Only questions with a right answer to compare against can be scored. */
    public boolean isEnableJudgeType() {
        return uiType != 2 && !rightAnswer.isEmpty();
    }

    /** With sorted, both answers are compared regardless of letter order. */
    public boolean isAnswerCorrect(boolean sorted) {
        // No answer is never correct, even when rightAnswer is empty.
        if (userAnswer == null || userAnswer.isEmpty()) {
            return false;
        }
        // Example: user "CA" and right "AC" gives true when sorted (both "AC") and false when not
        // sorted.
        return sorted ? sort(userAnswer).equals(sort(rightAnswer)) : userAnswer.equals(rightAnswer);
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setUserAnswerAndMarkModify(String userAnswer) {
        this.userAnswer = userAnswer;
        this.answerModified = true;
    }

    public boolean isAnswerModified() {
        return answerModified;
    }

    /**
     * A letter already present is ignored, so no duplicates. Example: "C" plus "A" gives
     * sort("CA") = "AC".
     */
    public void addUserAnswer(String option) {
        if (!isUserAnswerIncludeOption(option)) {
            setUserAnswerAndMarkModify(sort((userAnswer == null ? "" : userAnswer) + option));
        }
    }

    /**
     * replace drops every occurrence. The rest keeps its order, so it stays sorted. Removing the
     * last letter leaves "", which userHasAnswer treats as unanswered.
     */
    public void removeUserAnswer(String option) {
        if (isUserAnswerIncludeOption(option)) {
            setUserAnswerAndMarkModify(userAnswer.replace(option, ""));
        }
    }

    public boolean userHasAnswer() {
        return userAnswer != null && !userAnswer.isEmpty();
    }

    /**
     * Uses substring matching; for a single option letter this is a letter test.
     */
    public boolean isUserAnswerIncludeOption(String option) {
        return userAnswer != null && userAnswer.contains(option);
    }

    public boolean isShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public String getMyNote() {
        return myNote;
    }

    public void setMyNote(String myNote) {
        this.myNote = myNote;
    }

    public boolean isMyFavorite() {
        return myFavorite;
    }

    public void setMyFavorite(boolean myFavorite) {
        this.myFavorite = myFavorite;
    }

    public TopicWrongBean getTopicWrongInfo() {
        return topicWrongInfo;
    }

    public void setTopicWrongInfo(TopicWrongBean topicWrongInfo) {
        this.topicWrongInfo = topicWrongInfo;
    }

    /**
     * Sorts by char code, so upper-case letters come out in alphabetical order.
     */
    private static String sort(String letters) {
        char[] chars = letters.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    @Override
    public String toString() {
        return "TopicEntity{" + questionId + "-" + subQuestionId + " " + topicType + " answer=" + userAnswer + "}";
    }
}
