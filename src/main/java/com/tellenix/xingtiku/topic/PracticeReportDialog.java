/*
 * Shows a non-cancellable report dialog for a finished practice run. onCreate binds the host
 * activity, which must implement TopicPageView. onViewCreated then calls initView, which asks the
 * host's DoTopicInfo to recount against the host's topic list and fills in the total, answered,
 * percent-correct, right, wrong and elapsed-time views. It also wires the exit button and the
 * wrong-question row to their listeners.
 */
package com.tellenix.xingtiku.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.contract.util.StringUtil;
import com.sytatia.escode.R;

import java.util.concurrent.TimeUnit;

/**
 * 此类用于试题的做题详情
 */
@Keep
public class PracticeReportDialog extends DialogFragment {


    /**
     * Set in onCreate and read in initView, so initView must not run before onCreate.
     */
    TopicPageView topicPageHost;

    /**
     * 试题共多少道
     */
    private TextView tvTopicCount;
    /**
     * 自由练习做题数量
     */
    private TextView tvTopicNum;

    /**
     * 正确率
     */
    private TextView tvScoreNum;

    /**
     * 正确此数量
     */
    private TextView tvRightCount;

    private TextView tvWrongCount;

    /**
     * 所用时间
     */
    private TextView tvTime;

    /**
     * 退出
     */
    private Button btnExit;

    /**
     * The row that opens the wrong-question view through PracticeWrongQuestionClickListener.
     */
    private LinearLayout mLlWrong;

    /**
     * Needs getView() to be non-null, so it is only called from onViewCreated.
     */
    private void initView() {
        DoTopicInfo doTopicInfo = topicPageHost.getDoTopicInfo();

        // The counts must be recalculated before any getter below is read, or the views would show
        // stale figures.
        doTopicInfo.calcTopicCountInfo(topicPageHost.getTopicList());
        tvTopicCount = getView().findViewById(R.id.tv_topic_count);
        tvTopicNum = getView().findViewById(R.id.topic_num);
        tvScoreNum = getView().findViewById(R.id.tv_paper_percent);
        tvRightCount = getView().findViewById(R.id.tv_right_count);
        tvWrongCount = getView().findViewById(R.id.tv_wrong_count);
        tvTime = getView().findViewById(R.id.tv_time);
        btnExit = getView().findViewById(R.id.btn_exit);
        mLlWrong = getView().findViewById(R.id.ll_wrong);

        String topicCountStr = "共" + doTopicInfo.getTopicCount() + "题";
        tvTopicCount.setText(topicCountStr);

        // Answered count is total minus unanswered; for 10 topics with 1 unanswered this gives 9.
        int doneTopicNum = doTopicInfo.getTopicCount() - doTopicInfo.getNotAnswerCount();
        // Integer percentage that rounds down. With 7 correct out of 9 answered it gives 700 / 9 =
        // 77. When nothing is answered it is 0, so there is no division by zero.
        int correctPercent = doneTopicNum == 0 ? 0 : doTopicInfo.getCorrectCount() * 100 / doneTopicNum;
        tvTopicNum.setText(String.valueOf(doneTopicNum));
        tvScoreNum.setText(String.valueOf(correctPercent));
        tvRightCount.setText(String.valueOf(doTopicInfo.getCorrectCount()));
        // Wrong answers are derived as answered minus correct, not read from DoTopicInfo.
        tvWrongCount.setText(String.valueOf(doneTopicNum - doTopicInfo.getCorrectCount()));
        // The elapsed time is passed as a count of seconds.
        tvTime.setText(StringUtil.formatTimeToMS(TimeUnit.SECONDS, doTopicInfo.getElapsedTime()));

        btnExit.setOnClickListener(new ReportDialogCloseListener(this));
        mLlWrong.setOnClickListener(new PracticeWrongQuestionClickListener(this, doTopicInfo));
    }


    /**
     * Arguments are an empty Bundle; all the data comes from the host activity instead.
     */
    public static PracticeReportDialog newInstance() {
        Bundle args = new Bundle();
        PracticeReportDialog fragment = new PracticeReportDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast with a RuntimeException when the hosting activity does not implement
        // TopicPageView.
        if (requireActivity() instanceof TopicPageView) {
            topicPageHost = (TopicPageView) requireActivity();
        } else {
            throw new RuntimeException("activity must implement ITopicPageHost");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not cancel the dialog, so it is left through the
        // listeners set in initView.
        getDialog().setCancelable(false);
        return inflater.inflate(R.layout.dialog_practice_report, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Clears the default dialog window background so that only the inflated layout's own
        // drawing shows.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        // DialogFragment.setCancelable also keeps the fragment's cancelable flag false when the
        // dialog is shown again.
        setCancelable(false);
    }
}
