/*
 * Handles the single response of a daily-training submission. On success it marks the sheet as
 * submitted, adds a score dialog fragment built from the performer's state and the formatted
 * duration, and shows a toast. On error it shows a confirm dialog whose listener gets this
 * subscriber, so the submission can be sent again.
 */
package com.tellenix.xingtiku.topic.modes;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentTransaction;

import com.tellenix.bean.SubmitDailyTrainResponse;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.util.TimeFormatter;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.util.rx.BaseSubscriber;
import com.tellenix.xingtiku.topic.DailyTrainScoreDialogFragment;

import lib.common.ui.dialog.ConfirmDialog;

import java.util.ArrayList;

class DailyTrainSubmitSubscriber extends BaseSubscriber<SubmitDailyTrainResponse> {
    final DailyTrainingTestModePerformer performer;
    final DoTopicInfo topicInfo;
    final long durationMillis;

    DailyTrainSubmitSubscriber(DailyTrainingTestModePerformer performer, DoTopicInfo topicInfo, long duration) {
        this.performer = performer;
        this.topicInfo = topicInfo;
        durationMillis = duration;
    }

    @Override
    public void onCompleted() {

    }

    @SuppressLint("LongLogTag")
    @Override
    public void onNext(SubmitDailyTrainResponse submitDailyTrainResponse) {
        topicInfo.setHasSubmit(true);

        // The topic list is copied into a new ArrayList so the fragment holds its own list object;
        // the shown duration is the capped value computed in onSubmit.
        DailyTrainScoreDialogFragment fragment = DailyTrainScoreDialogFragment.newInstance(performer.testId, performer.topicPageHost.getDoTopicInfo(), new ArrayList<>(performer.topicPageHost.getTopicList()), TimeFormatter.format(durationMillis));
        FragmentTransaction transaction = performer.mActivity.getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where commit would throw.
        transaction.add(fragment, "b").commitAllowingStateLoss();

        ToastUtil.show("提交成功", true);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ConfirmDialog.show(
                performer.mActivity,
                "提示",
                "提交失败，请稍后重试",
                "重新提交",
                "取消",
                new RetrySubmitListener(this)
        );
    }
}
