/*
 * Serves modes that show questions already kept, with every answer revealed: progress uses the
 * practice storage types under a key taken from the concrete subclass's simple name, choosing an
 * option always reveals its answer, restarting is off and the answer card only displays. Its
 * bottom bar reuses the exam layout with the submit button hidden, leaving reading, favourites and
 * the answer card.
 */
package com.tellenix.xingtiku.topic.modes;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.xingtiku.topic.TopicPageView;

/** A list of saved questions shown with their answers and analysis: read, favourite and answer card. */
public abstract class AnswerListModePerformer extends BaseTopicModePerformer {

    public AnswerListModePerformer(AppCompatActivity mActivity, Bundle bundle, TopicPageView topicPageView) {
        super(mActivity, bundle, topicPageView);
    }

    @Override
    public TopicAnswerSerializeType getTopicAnswerSerializeType() {
        return TopicAnswerSerializeType.PRACTICE;
    }

    @Override
    public DoTopicInfoSerializeType getDoTopicInfoSerializeType() {
        return DoTopicInfoSerializeType.PRACTICE;
    }

    @Override
    public String getSerializeId() {
        // Each concrete subclass thus has one shared record, whatever the bundle holds.
        return getClass().getSimpleName();
    }

    @Override
    public ShowAnswerType getDefaultShowAnswerType() {
        return ShowAnswerType.SHOW_ALL;
    }

    @Override
    public int onOptionClick(int index) {
        return 1;
    }

    @Override
    public boolean enableReStart() {
        return false;
    }

    @Override
    public TopicCardType getTopicCardType() {
        return TopicCardType.SHOW_ONLY;
    }

    @Override
    public View getBottomFunctionViews(ViewGroup parent) {
        View rootView = findViewByLayout(parent, R.layout.tiku_function_layout_exam);
        rootView.findViewById(R.id.btn_submit).setVisibility(View.GONE);
        // The restore type is SHOW_ALL too, so both states of the read button show every answer.
        setupReadButton(rootView.findViewById(R.id.btn_read), null, getDefaultShowAnswerType());
        setupCollectionButton(rootView.findViewById(R.id.btn_collect));
        setupTopicCardButton(rootView.findViewById(R.id.btn_topic_card));
        return rootView;
    }
}
