/*
 * Reacts to evaluation results from LiveViewModel. On success it shows a toast, hides the evaluate
 * entry in both the landscape and portrait layouts, and records the evaluation in EvaluationStore
 * under the username and everstarLiveId. On failure it only shows a toast.
 */
package com.tellenix.bokecc_live_new.activity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tellenix.contract.util.ToastUtil;

class EvaluateResultObserver  implements Observer<LiveViewModel.EvaluateResult> {
    final LiveActivity activity;

    EvaluateResultObserver(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable LiveViewModel.EvaluateResult evaluateResult) {
        // Switching on a null enum throws, so a posted value is expected to be non-null.
        switch (evaluateResult){
            case Success:
                ToastUtil.show(activity.getApplicationContext(),"评价成功");
                activity.landscapeViewManager.setEvaluateVisibility(View.GONE);
                activity.setEvaluateVisibility(View.GONE);
                // initView reads this record through EvaluationStore.isEvaluated and skips
                // scheduling the timed evaluation prompt for this user and live session.
                EvaluationStore.markEvaluated(activity,activity.username,activity.everstarLiveId);
                break;
            case Failure:
                ToastUtil.show(activity.getApplicationContext(),"评价失败");
                break;
        }
    }
}
