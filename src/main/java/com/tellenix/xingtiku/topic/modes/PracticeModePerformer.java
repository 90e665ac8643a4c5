/*
 * Chapter practice: the chapter id, chapter name and unit name travel in the launch bundle built
 * by startTopicPage and are read back in the constructor. Questions come from the local database
 * for that chapter, answers and progress are stored under the practice types keyed by the chapter
 * id, and nothing is downloaded. Choosing an option always reveals its answer. The submit button
 * leads to onSubmit, which counts answers, stamps the end time and shows the report, while
 * onFinishLoadData copies the names into the page's record.
 */
package com.tellenix.xingtiku.topic.modes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.tellenix.bean.AnswerBean;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.xingtiku.topic.PracticeReportDialog;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.xingtiku.topic.TopicPageView;

import java.util.List;

import app.data.db.AppDatabase;

/** 章节练习: each answer is shown as soon as it is chosen; handing in shows the practice report. */
public final class PracticeModePerformer extends BaseTopicModePerformer {
    private final int chapterId;
    private final String chapterName;
    private final String unitName;
    private View submitButton;

    public PracticeModePerformer(AppCompatActivity mActivity, Bundle bundle, TopicPageView topicPageView) {
        super(mActivity, bundle, topicPageView);
        // The keys must match those written in startTopicPage; a missing chapter id reads as 0.
        chapterId = bundle.getInt("chapter_id");
        chapterName = bundle.getString("chapter_name");
        unitName = bundle.getString("unit_name");
    }

    public static void startTopicPage(Context context, int chapterId, String chapterName, String unitName) {
        Bundle bundle = new Bundle();
        bundle.putInt("chapter_id", chapterId);
        bundle.putString("chapter_name", chapterName);
        bundle.putString("unit_name", unitName);
        TopicModePerformer.startTopicPage(context, bundle, PracticeModePerformer.class);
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
        // Each chapter therefore has its own stored answers and record.
        return String.valueOf(chapterId);
    }

    @Override
    public String getQuestionIds() {
        return AppDatabase.getInstance(getContext()).topicDao().getQuestionIds(chapterId);
    }

    @Override
    public List<AnswerBean> downloadAnswer() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return chapterName;
    }

    @Override
    public ShowAnswerType getDefaultShowAnswerType() {
        return ShowAnswerType.SHOW_ONLY_HAVE_ANSWER;
    }

    @Override
    public int onOptionClick(int index) {
        return 1;
    }

    @Override
    public View getBottomFunctionViews(ViewGroup parent) {
        View rootView = findViewByLayout(parent, R.layout.tiku_function_layout_exam);
        // Kept in a field so the base class's setSubmitted can hide or show it through
        // getSubmitButton.
        submitButton = rootView.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        // The restore type is SHOW_ONLY_HAVE_ANSWER, so turning 背题 off goes back to that display.
        setupReadButton(rootView.findViewById(R.id.btn_read), null, getDefaultShowAnswerType());
        setupCollectionButton(rootView.findViewById(R.id.btn_collect));
        setupTopicCardButton(rootView.findViewById(R.id.btn_topic_card));
        return rootView;
    }

    @Override
    protected View getSubmitButton() {
        return submitButton;
    }

    @Override
    public void onFinishLoadData() {
        topicPageHost.getDoTopicInfo().setChapterName(chapterName);
        topicPageHost.getDoTopicInfo().setCourseName(unitName);
    }

    /** The report; practice can go on afterwards, so the record is not marked submitted. */
    @Override
    protected void showScoreDialog() {
        // Not calling super skips setSubmitted(true), so the submit button stays visible and the
        // answer display keeps this mode's default.
        PracticeReportDialog.newInstance().show(mActivity.getSupportFragmentManager(), "report");
    }
}
