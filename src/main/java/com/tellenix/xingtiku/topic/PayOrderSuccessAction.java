/*
 * Reacts to a paid order by showing an alert dialog over the pay activity, with a fixed message
 * and an OK button whose click finishes the activity through PayFinishClickListener.
 */
package com.tellenix.xingtiku.topic;

import androidx.appcompat.app.AlertDialog;

import com.tellenix.contract.communicate.IOrderManager;

import rx.functions.Action1;

class PayOrderSuccessAction implements Action1<IOrderManager.IOrderInfo> {
    final TopicPayActivity activity;
    PayOrderSuccessAction(TopicPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void call(IOrderManager.IOrderInfo orderInfo) {
        // The activity is the dialog's context, so the dialog belongs to its window.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("题库VIP购买成功")
                .setPositiveButton(android.R.string.ok, new PayFinishClickListener(this))
                .show();
    }
}
