/*
 * Receives the result of a score submission for a ResultPageLauncher. On success it shows the
 * power-up score dialog, filled from DoTopicInfo, and passes the received Boolean as the dialog's
 * last flag. On error it shows an alert whose retry button calls the launcher's showScoreDialog.
 */
package com.tellenix.xingtiku.topic.modes;

import androidx.appcompat.app.AlertDialog;

import com.tellenix.bean.topicInfo.DoTopicInfo;

import rx.SingleSubscriber;

class ScoreSubmitSubscriber extends SingleSubscriber<Boolean> {
    final ResultPageLauncher owner;
    final PowerUpScoreDialog dialog;
    final DoTopicInfo info;

    ScoreSubmitSubscriber(ResultPageLauncher resultPageLauncher, PowerUpScoreDialog scoreDialog, DoTopicInfo doTopicInfo) {
        this.owner = resultPageLauncher;
        this.dialog = scoreDialog;
        this.info = doTopicInfo;
    }

    @Override
    public void onSuccess(Boolean value) {
        // The dialog is shown before its data is set, and setScoreData fills it in afterwards.
        dialog.show();

        int totalCount = info.getTopicCount();

        int correctCount = info.getCorrectCount();
        // Integer percentage, truncated: 7 correct answers out of 9 give 700 / 9 = 77.
        int accurary = correctCount * 100 / totalCount;
        // A null value fails this comparison and takes the false branch.
        if (Boolean.TRUE == value) {
            dialog.setScoreData(info.getScore(), info.getCorrectCount(), accurary, info.getElapsedTime(), true);
        } else {
            dialog.setScoreData(info.getScore(), info.getCorrectCount(), accurary, info.getElapsedTime(), false);
        }

    }

    @Override
    public void onError(Throwable e) {
        // The stack trace is printed, and a single-button alert appears; its retry action goes
        // through RetryClickListener.
        e.printStackTrace();
        new AlertDialog.Builder(owner.getContext())
                .setMessage("提交失败，请重试")
                .setPositiveButton("重试", new RetryClickListener(this))
                .show();
    }
}
