/*
 * Shows a non-cancelable result dialog after a practice run. It displays the score with a count-up
 * animation, the percent, totals, the wrong count and a message graded by percent. The host
 * activity must implement TopicPageView, which onCreate checks. onViewCreated first recalculates
 * the counts from the host's topic list and then fills the views, and onDestroyView stops the
 * animation. The used-time text comes in through newInstance's arguments.
 */
package com.tellenix.xingtiku.topic;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.sytatia.escode.R;

public class ScoreDialogFragment extends DialogFragment {

    public static final String TAG = "ScoreDialog";

    TextView paperScoreView;
    private TextView usedTimeView;
    private TextView paperPercentView;
    private TextView totalNumView;
    private TextView scoreContentView;
    private TextView rightTotalNumView;
    private TextView wrongCountView;
    private LinearLayout wrongLayout;
    private Button sureButton;
    private String usedTimeText;
    TopicPageView host;

    /**
     * The text is read back under the same DATA1 key in loadTopicInfo. Passing it through
     * arguments keeps it across fragment recreation.
     */
    public static ScoreDialogFragment newInstance(String usedTimes) {
        Bundle bundle = new Bundle();
        ScoreDialogFragment fragment = new ScoreDialogFragment();
        bundle.putString("DATA1",usedTimes);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * loadTopicInfo must have run first. This method reads usedTimeText and the counts that
     * calcTopicCountInfo fills.
     */
    private void initView() {
        DoTopicInfo doTopicInfo = host.getDoTopicInfo();
        usedTimeView = getView().findViewById(R.id.usedtime);
        usedTimeView.setText("耗时" + usedTimeText);

        paperScoreView = getView().findViewById(R.id.tv_paper_score);
        int score = doTopicInfo.getCorrectCount();
        int percent = 0;
        int topicCount = doTopicInfo.getTopicCount();
        // Integer division truncates: 7 correct of 9 gives 700/9 = 77%. An empty paper stays at 0%
        // instead of dividing by zero.
        if (topicCount != 0) {
            percent = score * 100 / topicCount;
        }
        paperScoreView.setText(String.valueOf(0));
        // Animates up to the correct count at 70 ms per point after a 500 ms delay, so 12 correct
        // takes 840 ms. TextUpdateAnimationListener receives each frame.
        ValueAnimator animator = ValueAnimator.ofInt(score);
        animator.setDuration(score * 70);
        animator.addUpdateListener(new TextUpdateAnimationListener(this));
        animator.setStartDelay(500);
        animator.start();
        // Kept so that onDestroyView can cancel it.
        this.scoreAnimator = animator;

        paperPercentView = getView().findViewById(R.id.paper_percent);
        paperPercentView.setText(percent + "%");

        totalNumView = getView().findViewById(R.id.total_num);
        totalNumView.setText("总共" + doTopicInfo.getTopicCount() + "题");

        sureButton = getView().findViewById(R.id.score_sure_btn);
        // Grades by percent. 100 gets the full-marks message, 90 to 99, 80 to 89 and 60 to 79 each
        // get their own message, and anything below 60 keeps the failing text.
        String content = "不合格！请继续努力!";
        if (percent == 100) {
            content = "哇！满分！请继续保持！";
        } else if (percent >= 10) {
            if (percent >= 90) {
                content = "太优秀了！请超越自我，走向卓越!";
            } else if (percent >= 80) {
                content = "优秀！请百尺竿头，更进一步!";
            } else if (percent >= 60) {
                content = "合格！请再接再厉!";
            }
        }

        scoreContentView = getView().findViewById(R.id.score_content);
        scoreContentView.setText(content);

        rightTotalNumView = getView().findViewById(R.id.right_total_num);
        rightTotalNumView.setText(String.valueOf(doTopicInfo.getCorrectCount()));

        wrongCountView = getView().findViewById(R.id.tv_wrong_count);
        // Wrong means answered but not correct. With 20 topics, 3 unanswered and 12 correct, the
        // view shows 5 wrong.
        int practiceCount = doTopicInfo.getTopicCount() - doTopicInfo.getNotAnswerCount();
        wrongCountView.setText(String.valueOf(practiceCount - doTopicInfo.getCorrectCount()));
        wrongLayout = getView().findViewById(R.id.ll_wrong);
        wrongLayout.setOnClickListener(new ExamWrongQuestionClickListener(this, doTopicInfo));
        sureButton.setOnClickListener(new DismissClickListener(this));

    }

    /**
     * Recomputes the DoTopicInfo counts from the host's current topic list, so that initView reads
     * figures that match the answers given so far.
     */
    private void loadTopicInfo() {
        usedTimeText = getArguments().getString("DATA1");
        DoTopicInfo doTopicInfo = host.getDoTopicInfo();
        doTopicInfo.calcTopicCountInfo(host.getTopicList());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails at once for a host that is not a TopicPageView, because loadTopicInfo and initView
        // read all their data through host.
        if (requireActivity() instanceof TopicPageView) {
            host = (TopicPageView) requireActivity();
        } else {
            throw new RuntimeException("activity must implement ITopicPageHost");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancel is turned off here on the dialog and again through setCancelable in
        // onViewCreated, so the back key and outside taps do not close it.
        getDialog().setCancelable(false);
        View view = inflater.inflate(R.layout.score_dialog, container, false);
        return view;
    }

    private ValueAnimator scoreAnimator;

    /**
     * Listeners are removed before cancel, so the cancel's end callbacks reach no listener after
     * the views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (scoreAnimator != null) {
            scoreAnimator.removeAllListeners();
            scoreAnimator.removeAllUpdateListeners();
            scoreAnimator.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Counts must be recalculated before initView reads them.
        loadTopicInfo();
        initView();
        setCancelable(false);
    }
}
