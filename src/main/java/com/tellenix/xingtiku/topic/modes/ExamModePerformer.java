/*
 * Drives the simulated-exam mode of the topic page. It reads the chapter id, chapter name and
 * course name from the launch bundle and keeps answers in an AnswerRecorder keyed by the EXAM type
 * and that chapter. It supplies a timer as the top view and a bottom bar with submit, recite,
 * collect and answer-card buttons. The ExamState field moves from EXAM to RECITE through the read
 * button, or to REVIEW through the review button or by cancelling the finish dialog. That state
 * picks the answer-card style and whether a restart is allowed. Each finished load resets the
 * state to EXAM and, if the exam is already done, shows an ExamFinishDialog.
 */
package com.tellenix.xingtiku.topic.modes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tellenix.bean.AnswerBean;
import com.tellenix.bean.ChaperInfoNew;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.xingtiku.topic.ExamFinishDialog;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.xingtiku.topic.ScoreDialogFragment;
import com.tellenix.xingtiku.topic.TopicPageView;
import com.tellenix.xingtiku.topic.TopicTimer;

import java.util.List;
import java.util.Map;

/**
 * 模拟考试
 */
public final class ExamModePerformer extends BaseTopicModePerformer {
    private static final String TAG = "ExamModePerformer";
    /**
     * Assigned in getTopView. showScoreDialog dereferences it without a check, so the top view
     * must exist before that method runs.
     */
    TopicTimer timer;
    private View readButton;
    /**
     * Assigned only in getBottomFunctionViews, so it is null until the bottom bar has been built.
     */
    View submitButton;
    private final AnswerRecorder answerRecorder;
    final private int chapterId;
    private final String chapterName;
    private final String courseName;
    /**
     * Starts as EXAM. RECITE comes from the read button, and REVIEW from ReviewClickListener or
     * from cancelling the finish dialog. onFinishLoadData sets it back to EXAM.
     */
    ExamState state = ExamState.EXAM;

    public ExamModePerformer(AppCompatActivity mActivity, Bundle bundle, TopicPageView mTopicPageView) {
        super(mActivity, bundle, mTopicPageView);
        // Bundle.getInt yields 0 and getString yields null when a key is absent. These keys must
        // match the ones written in startTopicPage.
        chapterId = bundle.getInt("chapter_id");
        chapterName = bundle.getString("chapter_name");
        courseName = bundle.getString("course_name");
        // The recorder is bound to this one chapter, so answers, question ids and chapter info all
        // come from that chapter's EXAM records.
        answerRecorder = new AnswerRecorder(getContext(), TopicAnswerSerializeType.EXAM, chapterId);
    }

    /**
     * 开始模拟考试
     *
     * @param context     context
     * @param chapterId   章节ID
     * @param chapterName 章节名
     * @param courseName  课程名
     */
    public static void startTopicPage(Context context, int chapterId, String chapterName, String courseName) {
        Bundle bundle = new Bundle();
        // These key strings are the ones the constructor reads back. Renaming one side alone makes
        // the constructor fall back to 0 or null.
        bundle.putInt("chapter_id", chapterId);
        bundle.putString("chapter_name", chapterName);
        bundle.putString("course_name", courseName);
        TopicModePerformer.startTopicPage(context, bundle, ExamModePerformer.class);
    }

    @Override
    protected View getSubmitButton() {
        return submitButton;
    }

    protected void setButtonsVisible(boolean isVisible) {
        // GONE removes the buttons from the layout. The null checks cover calls made before
        // getBottomFunctionViews has created them.
        int visible = isVisible ? View.VISIBLE : View.GONE;
        if (readButton != null) {
            readButton.setVisibility(visible);
        }
        if (submitButton != null) {
            submitButton.setVisibility(visible);
        }
    }

    @Override
    protected void showScoreDialog() {
        // Submission is flagged first, and the dialog receives the timer text as currently shown.
        // The timer is stopped only after the dialog has been shown.
        setSubmitted(true);
        ScoreDialogFragment.newInstance(timer.getText().toString())
                .show(mActivity.getSupportFragmentManager(), "score");
        timer.stop();
    }


    @Override
    public void doRestartOnIoThread() throws Exception {
        super.doRestartOnIoThread();
        // The base restart work runs first, and then the stored exam answers of this type are
        // cleared, so the next load starts without them.
        answerRecorder.clearRecords(getTopicAnswerSerializeType());
    }

    @Nullable
    @Override
    public List<AnswerBean> downloadAnswer() {
        return answerRecorder.getAnswers();
    }

    /**
     * 如果是背题模式(state=RECITE)不允许重新开始
     */
    @Override
    public boolean enableReStart() {
        // RECITE is the only state that blocks a restart; both EXAM and REVIEW allow one.
        return state != ExamState.RECITE;
    }


    @Override
    public
    @NonNull
    View getBottomFunctionViews(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tiku_function_layout_exam, parent, false);
        submitButton = rootView.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new SubmitClickListener(this));

        readButton = rootView.findViewById(R.id.btn_read);
        // Entering recite mode stops and hides the timer. The null check matters because the top
        // view may not have been built yet.
        setupReadButton(readButton, v -> {
                    state = ExamState.RECITE;
                    if (timer != null) {
                        timer.setVisibility(View.GONE);
                        timer.stop();
                    }
                },
                ShowAnswerType.SHOW_NONE);//不显示答案

        View addToFavorite = rootView.findViewById(R.id.btn_collect);
        setupCollectionButton(addToFavorite);
        View viewAnswerCard = rootView.findViewById(R.id.btn_topic_card);
        setupTopicCardButton(viewAnswerCard);
        return rootView;
    }

    @Override
    public
    @Nullable
    DoTopicInfoSerializeType getDoTopicInfoSerializeType() {
        return DoTopicInfoSerializeType.EXAM;
    }

    @Override
    public int getGuideImgRes() {
        return R.drawable.img_topic_test_guide;
    }

    @Override
    public String getQuestionIds() {
        return answerRecorder.getQuestionIds();
    }

    @Override
    public String getSerializeId() {
        return String.valueOf(chapterId);
    }

    @Override
    public
    @NonNull
    View getTopView(ViewGroup parent) {
        // The root of the inflated layout must be a TopicTimer, or this cast throws.
        timer = (TopicTimer) findViewByLayout(parent, R.layout.view_topic_top_timer);
        timer.setTimerRunningListener(new ElapsedTimeListener(this));
        final DoTopicInfo doTopicInfo = topicPageHost.getDoTopicInfo();
        // Resumes from the saved elapsed time, so reopening an unfinished exam continues the
        // count. getDoTopicInfo must return non-null here, since it is dereferenced.
        timer.setElapsedMillis(doTopicInfo.getElapsedTime());
        //如果练习未完成,开始计时
        if (!doTopicInfo.isHasSubmit()) {
            timer.start();
        }
        return timer;
    }


    @Override
    public
    @NonNull
    TopicAnswerSerializeType getTopicAnswerSerializeType() {
        return TopicAnswerSerializeType.EXAM;
    }


    @Override
    public
    @NonNull
    TopicCardType getTopicCardType() {
        // RECITE matches neither branch and falls back to the base class's card type.
        if (state == ExamState.EXAM) {
            return TopicCardType.SHOW_ANSWER_OR_NOT;
        } else if (state == ExamState.REVIEW) {
            return TopicCardType.SHOW_RIGHT_OR_WRONG;
        }
        return super.getTopicCardType();
    }

    @Override
    public void onAfterRestart() {
        super.onAfterRestart();
        // The names are written again after a restart, as they are in onFinishLoadData, so the
        // info carries them on either path.
        final DoTopicInfo doTopicInfo = topicPageHost.getDoTopicInfo();
        doTopicInfo.setChapterName(chapterName);
        doTopicInfo.setCourseName(courseName);
    }

    @Override
    public void onDayNightModeChange(boolean isNight) {
        if (this.timer != null) {
            // Night mode picks the night icon with gray text; day mode picks the plain icon with
            // white text. The icon goes at the timer's left.
            Drawable leftDrawable = getContext().getResources().getDrawable(isNight ? R.drawable.ic_timer_night : R.drawable.ic_timer);
            this.timer.setTextColor(getContext().getResources().getColor(isNight ? R.color.textColor_nightb5b5b5 : R.color.white));
            this.timer.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        }
    }


    @Override
    public void onFinishLoadData() {
        super.onFinishLoadData();
        final DoTopicInfo info = topicPageHost.getDoTopicInfo();
        info.setChapterName(chapterName);
        info.setCourseName(courseName);
        state = ExamState.EXAM;//考试中
        if (isFinished()) {//如果已经做完题目
            // A finished exam hides the read and submit buttons, so only the dialog's choices
            // remain.
            setButtonsVisible(false);
            // 展示对话框
            if (this.finishDialog == null) {
                // The dialog is built once and reused on later loads, but its cancel listener is
                // set again each time.
                this.finishDialog = new ExamFinishDialog(mActivity, "您的测试已完成~",
                        new ExamModeClickListener(this, "退出"),
                        new RestartClickListener(this, "重新开始"),
                        new ReviewClickListener(this, "查看记录")
                );
            }
            // Cancelling the dialog (back) closes the page and switches to REVIEW; a button's tap
            // dismisses it without that.
            finishDialog.setOnCancelListener(dialog -> {
                topicPageHost.closePage();
                state = ExamState.REVIEW;
            });
            // show is called on every finished load, including when the dialog object is being
            // reused.
            finishDialog.show();
        }
    }

    /**
     * Built lazily in onFinishLoadData and kept for later loads of the same performer.
     */
    ExamFinishDialog finishDialog;

    @Override
    public Map<String, ChaperInfoNew.ListBean> queryChapterInfo(List<TopicEntity> topicEntities) {
        // The map comes entirely from the recorder's records for this chapter.
        return answerRecorder.getChapterInfoMap();
    }

    /**
     * RECITE stops the timer and blocks restart. REVIEW switches the answer card to right-or-wrong
     * marks.
     */
    enum ExamState {
        EXAM,
        RECITE,
        REVIEW,
    }
}
