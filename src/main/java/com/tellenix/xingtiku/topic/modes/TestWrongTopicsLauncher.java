package com.tellenix.xingtiku.topic.modes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.tellenix.bean.AnswerBean;
import com.tellenix.bean.TopicEntity;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.xingtiku.topic.TopicPageView;

import java.util.List;

import app.data.db.AppDatabase;

/** Opens the questions of a daily test that were answered wrong, with the answers given and the right ones. */
public final class TestWrongTopicsLauncher {
    private TestWrongTopicsLauncher() {
    }

    public static void start(Context context, String testId) {
        Bundle bundle = new Bundle();
        bundle.putString("test_id", testId);
        TopicModePerformer.startTopicPage(context, bundle, Performer.class);
    }

    public static final class Performer extends BaseTopicModePerformer {
        private final String testId;

        public Performer(AppCompatActivity activity, Bundle bundle, TopicPageView topicPageView) {
            super(activity, bundle, topicPageView);
            testId = bundle.getString("test_id");
        }

        @Override
        public TopicAnswerSerializeType getTopicAnswerSerializeType() {
            return TopicAnswerSerializeType.DAILY_TRAINING;
        }

        @Override
        public DoTopicInfoSerializeType getDoTopicInfoSerializeType() {
            return DoTopicInfoSerializeType.REDO_WRONG;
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

        @Override
        public List<AnswerBean> downloadAnswer() {
            return null;
        }

        @Override
        public CharSequence getTitle() {
            return "错题解析";
        }

        @Override
        public ShowAnswerType getDefaultShowAnswerType() {
            return ShowAnswerType.SHOW_ALL;
        }

        @Override
        public boolean enableReStart() {
            return false;
        }

        @Override
        public View getBottomFunctionViews(ViewGroup parent) {
            View rootView = findViewByLayout(parent, R.layout.tiku_function_layout_exam);
            rootView.findViewById(R.id.btn_submit).setVisibility(View.GONE);
            rootView.findViewById(R.id.btn_read).setVisibility(View.GONE);
            setupCollectionButton(rootView.findViewById(R.id.btn_collect));
            setupTopicCardButton(rootView.findViewById(R.id.btn_topic_card));
            return rootView;
        }
    }
}
