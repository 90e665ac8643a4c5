/*
 * Packs an id, a string of wrong question ids and an answer serialize type into a Bundle and hands
 * it, with the Performer class, to TopicModePerformer.startTopicPage. The Performer constructor
 * reads the same three keys back, so the key strings in start and in the constructor must match.
 * Its overrides then feed the topic page: the id as the serialize id, the question ids, the stored
 * answer type, a fixed REDO_WRONG record type, a fixed title, SHOW_ALL answers and no restart.
 */
package com.tellenix.xingtiku.topic.modes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.tellenix.bean.AnswerBean;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.xingtiku.topic.TopicPageView;

import java.util.List;

/** Opens the questions answered wrong in a test or chapter, with the answers given there and the right ones. */
public final class WrongTopicsLauncher {
    /**
     * Private, so the class is reached only through the static start method.
     */
    private WrongTopicsLauncher() {
    }

    public static void start(Activity activity, int id, String wrongQuestionIds, TopicAnswerSerializeType type) {
        Bundle bundle = new Bundle();
        bundle.putInt("chapter_id", id);
        bundle.putString("question_ids", wrongQuestionIds);
        bundle.putSerializable("answer_type", type);
        TopicModePerformer.startTopicPage(activity, bundle, Performer.class);
    }

    /** The review page: read only, every answer shown. */
    public static class Performer extends BaseTopicModePerformer {
        private final int id;
        private final String questionIds;
        private final TopicAnswerSerializeType type;

        public Performer(AppCompatActivity activity, Bundle bundle, TopicPageView topicPageView) {
            super(activity, bundle, topicPageView);
            // Bundle.getInt gives 0 when chapter_id is absent, and getString and getSerializable
            // give null for missing keys.
            id = bundle.getInt("chapter_id");
            questionIds = bundle.getString("question_ids");
            // The cast relies on start having stored a TopicAnswerSerializeType under answer_type.
            type = (TopicAnswerSerializeType) bundle.getSerializable("answer_type");
        }

        @Override
        public TopicAnswerSerializeType getTopicAnswerSerializeType() {
            return type;
        }

        @Override
        public DoTopicInfoSerializeType getDoTopicInfoSerializeType() {
            return DoTopicInfoSerializeType.REDO_WRONG;
        }

        @Override
        public String getSerializeId() {
            // The int id becomes its decimal text, e.g. 12 becomes "12".
            return String.valueOf(id);
        }

        @Override
        public String getQuestionIds() {
            return questionIds;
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
            // Reuses the exam bottom layout but hides submit and read, since nothing is answered
            // here; collect and topic card stay wired through the base class helpers.
            View rootView = findViewByLayout(parent, R.layout.tiku_function_layout_exam);
            rootView.findViewById(R.id.btn_submit).setVisibility(View.GONE);
            rootView.findViewById(R.id.btn_read).setVisibility(View.GONE);
            setupCollectionButton(rootView.findViewById(R.id.btn_collect));
            setupTopicCardButton(rootView.findViewById(R.id.btn_topic_card));
            return rootView;
        }
    }
}
