/*
 * Receives the server's reply to a complaint submission on an RxJava 1 subscriber. Each outcome,
 * reply or error, closes the loading dialog, and only reply code 1 finishes the activity.
 */
package com.tellenix.xingtiku.other;

import com.oblelio.views.LoadingDialog;
import com.tellenix.bean.CompaintCode;
import com.tellenix.contract.util.ToastUtil;

import rx.Subscriber;

/**
 * Closes the page once the server has stored the complaint; otherwise says why it was not.
 */
class ComplaintSubmitSubscriber extends Subscriber<CompaintCode> {
    final ComplaintFeedbackActivity activity;
    final LoadingDialog loadingDialog;

    ComplaintSubmitSubscriber(ComplaintFeedbackActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onNext(CompaintCode code) {
        // Dismissed before branching so the dialog closes whether the server accepted the
        // complaint or not.
        loadingDialog.dismiss();
        // Only code 1 counts as stored; any other code keeps the page open and shows the server's
        // message so the user can retry.
        if (code.getCode() == 1) {
            ToastUtil.show(activity, "提交成功，感谢您的反馈");
            activity.finish();
        } else {
            ToastUtil.show(activity, "提交失败：" + code.getMsg());
        }
    }

    /**
     * Nothing to do here, because onNext has already handled the single reply.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        loadingDialog.dismiss();
        ToastUtil.show(activity, "网络错误，提交失败");
    }
}
