package com.tellenix.xingtiku.topic.modes;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tellenix.bean.TopicEntity;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.xingtiku.topic.TopicPageView;

import app.data.db.AppDatabase;

/** Opens the questions of a daily test that were answered wrong, with the answers given and the right ones. */
public final class TestWrongTopicsLauncher {
    private TestWrongTopicsLauncher() {
    }

    public static void start(Context context, String testId) {
        Bundle bundle = new Bundle();
        bundle.putString("test_id", testId);
        bundle.putSerializable("answer_type", TopicAnswerSerializeType.DAILY_TRAINING);
        TopicModePerformer.startTopicPage(context, bundle, Performer.class);
    }

    /** The review page of {@link WrongTopicsLauncher}, with the wrong questions found from the test's stored answers. */
    public static final class Performer extends WrongTopicsLauncher.Performer {
        private final String testId;

        public Performer(AppCompatActivity activity, Bundle bundle, TopicPageView topicPageView) {
            super(activity, bundle, topicPageView);
            testId = bundle.getString("test_id");
        }

        @Override
        public String getSerializeId() {
            return testId;
        }

        /** The answered questions of the test whose answer is not the right one. */
        @Override
        public String getQuestionIds() {
            AppDatabase database = AppDatabase.getInstance(getContext());
            String answered = database.answerDao().getQuestionIds(testId, TopicAnswerSerializeType.DAILY_TRAINING);
            StringBuilder wrong = new StringBuilder();
            int last = -1;
            for (TopicEntity topic : database.topicDao().queryTopics(answered, TopicAnswerSerializeType.DAILY_TRAINING, 0L, testId)) {
                if (topic.userHasAnswer() && !topic.isAnswerCorrect(true) && topic.getQuestionId() != last) {
                    wrong.append(wrong.length() > 0 ? "," : "").append(topic.getQuestionId());
                    last = topic.getQuestionId();
                }
            }
            return wrong.toString();
        }
    }
}
