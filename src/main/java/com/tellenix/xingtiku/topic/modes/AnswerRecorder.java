package com.tellenix.xingtiku.topic.modes;

import android.content.Context;

import com.tellenix.bean.AnswerBean;
import com.tellenix.bean.ChaperInfoNew;
import com.tellenix.enumerate.TopicAnswerSerializeType;

import java.util.List;
import java.util.Map;

import app.data.db.AppDatabase;

/** The questions of a test in the local bank and the answers kept for it. */
class AnswerRecorder {
    private final AppDatabase database;
    private final int chapterId;

    AnswerRecorder(Context context, TopicAnswerSerializeType type, int chapterId) {
        this.database = AppDatabase.getInstance(context);
        this.chapterId = chapterId;
    }

    String getQuestionIds() {
        return database.topicDao().getQuestionIds(chapterId);
    }

    /** A local test has no answers to fill in beforehand. */
    List<AnswerBean> getAnswers() {
        return null;
    }

    /** Per-question statistics are not kept locally. */
    Map<String, ChaperInfoNew.ListBean> getChapterInfoMap() {
        return null;
    }

    void clearRecords(TopicAnswerSerializeType type) {
        database.answerDao().delete(String.valueOf(chapterId), type);
    }
}
