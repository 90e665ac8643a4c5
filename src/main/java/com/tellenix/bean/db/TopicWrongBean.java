package com.tellenix.bean.db;

import java.io.Serializable;

/**
 * A question in the wrong-question book: status 0 未掌握 (answered wrong), 1 待强化 (then answered
 * right once), 2 已消灭 (answered right twice in a row). The subject is where it was answered.
 */
public class TopicWrongBean implements Serializable {
    private final int questionId;
    private final int subjectId;
    private int status;

    public TopicWrongBean(int questionId, int subjectId, int status) {
        this.questionId = questionId;
        this.subjectId = subjectId;
        this.status = status;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getCurrentTopicWrongStatus() {
        return status;
    }

    /** A wrong answer goes back to 0; a right one moves the status one step towards 2. */
    public void onAnswered(boolean right) {
        status = right ? Math.min(2, status + 1) : 0;
    }
}
