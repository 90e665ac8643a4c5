/*
 * Shows the result of a daily training run in a dialog that can't be cancelled. newInstance packs
 * the used time, topic list, progress record and test id into arguments, and onCreate unpacks them
 * and has the record count the topics. onViewCreated then fills the right and wrong counts and
 * animates two score bars to the percent correct. Both buttons dismiss the dialog and finish the
 * host activity, and the look-wrong button first opens the wrong-topics screen for the test.
 */
package com.tellenix.xingtiku.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.xingtiku.topic.modes.TestWrongTopicsLauncher;

import java.util.ArrayList;

public class DailyTrainScoreDialogFragment extends DialogFragment {
    public static final String TAG = "DailyTrainScoreDialogFragment";
    @BindView(R2.id.scoreBar)
    ScoreBar scoreBar;
    @BindView(R2.id.scoreBar2)
    ScoreBar scoreBar2;
    @BindView(R2.id.right_total_num)
    TextView rightTotalNum;
    @BindView(R2.id.tv_wrong_count)
    TextView tvWrongCount;
    @BindView(R2.id.usedtime)
    TextView usedtime;
    private Unbinder unbinder;
    private DoTopicInfo topicInfo;
    private String usedTime, testId;

    /**
     * The keys DATA1, DATA3, DATA4 and test_id must match the reads in onCreate. The topic list
     * and the record are stored as Serializable values.
     */
    public static DailyTrainScoreDialogFragment newInstance(String test_id, DoTopicInfo topicInfo, ArrayList<TopicEntity> topicEntities, String usedTime) {
        DailyTrainScoreDialogFragment fragment = new DailyTrainScoreDialogFragment();
        Bundle args = new Bundle();
        args.putString("DATA1", usedTime);
        args.putSerializable("DATA3", topicEntities);
        args.putSerializable("DATA4", topicInfo);
        args.putString("test_id", test_id);
        fragment.setArguments(args);
        return fragment;
    }

    public void showDialog(@NonNull AppCompatActivity activity) {
        this.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.usedTime = getArguments().getString("DATA1");
        ArrayList<TopicEntity> topicEntities = (ArrayList<TopicEntity>) getArguments().getSerializable("DATA3");
        this.topicInfo = (DoTopicInfo) getArguments().getSerializable("DATA4");
        this.testId = getArguments().getString("test_id");
        // This runs once per creation, before onViewCreated reads getCorrectCount and
        // getTopicCount from the same record.
        topicInfo.calcTopicCountInfo(topicEntities);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and outside taps can't close the dialog, so only the two buttons close it.
        // The title bar is removed and the window background is made transparent, so the layout's
        // own background shows.
        setCancelable(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.tiku_daily_training_score_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. The generated binding throws if unbind runs
        // a second time.
        unbinder.unbind();
    }

    @OnClick({R2.id.score_sure_btn})
    public void onIbCloseClicked() {
        this.dismiss();
        requireActivity().finish();
    }

    @OnClick({R2.id.tv_look_wrong})
    public void onTvLookWrongsClicked() {
        // The wrong-topics screen is started while the fragment is still attached, before dismiss
        // and finish.
        TestWrongTopicsLauncher.start(this.getContext(), this.testId);
        this.dismiss();
        requireActivity().finish();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        int rightTopicCount = topicInfo.getCorrectCount();
        rightTotalNum.setText(String.valueOf(rightTopicCount));
        tvWrongCount.setText(String.valueOf(topicInfo.getTopicCount() - rightTopicCount));
        usedtime.setText(usedTime);
        // The percent is truncated: 7 right out of 9 gives 700 / 9 = 77.7, which becomes 77. With
        // 0 topics and 0 right, 0/0 is NaN and the int cast gives 0.
        int score_percent = (int) ((float) rightTopicCount * 100f / topicInfo.getTopicCount());

        // Setting 0 without animation first makes the animated call below start from an empty bar.
        scoreBar.setProgress(0, false);
        scoreBar.setProgress(score_percent, true);

        // The first bar is labelled with the number of correct answers, and the second bar (below)
        // with the percent.
        scoreBar.setProgressTextFormatter(new DailyTrainCorrectCountFormatter(this, rightTopicCount));

        scoreBar2.setProgress(0, false);
        scoreBar2.setProgress(score_percent, true);

        scoreBar2.setProgressTextFormatter(new DailyTrainScorePercentFormatter(this, score_percent));
    }
}
