/*
 * Wires DailyTrainScoreDialogFragment to its layout. The constructor looks up each required view,
 * fills the five bar and text fields on the target and attaches click listeners to the look-wrong
 * and sure buttons. unbind clears all of this, and the two button views are kept only so that
 * their listeners can be removed then.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DailyTrainScoreDialogFragment_ViewBinding implements Unbinder {
    private DailyTrainScoreDialogFragment target;

    private View lookWrongView;
    private View sureView;

    @UiThread
    public DailyTrainScoreDialogFragment_ViewBinding(final DailyTrainScoreDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when an id is missing or its view has another type. The
        // quoted text names the field or method in that error.
        target.scoreBar = Utils.findRequiredViewAsType(source, R.id.scoreBar, "field 'scoreBar'", ScoreBar.class);
        target.scoreBar2 = Utils.findRequiredViewAsType(source, R.id.scoreBar2, "field 'scoreBar2'", ScoreBar.class);
        target.rightTotalNum = Utils.findRequiredViewAsType(source, R.id.right_total_num, "field 'rightTotalNum'", TextView.class);
        target.tvWrongCount = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'tvWrongCount'", TextView.class);
        target.usedtime = Utils.findRequiredViewAsType(source, R.id.usedtime, "field 'usedtime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_look_wrong, "method 'onTvLookWrongsClicked'");
        lookWrongView = view;
        view.setOnClickListener(new DailyTrainWrongsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.score_sure_btn, "method 'onIbCloseClicked'");
        sureView = view;
        view.setOnClickListener(new DailyTrainCloseClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyTrainScoreDialogFragment target = this.target;
        // Because target is set to null on the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scoreBar = null;
        target.scoreBar2 = null;
        target.rightTotalNum = null;
        target.tvWrongCount = null;
        target.usedtime = null;

        // Detaching the listeners means the button views no longer reference the binding or the
        // fragment after teardown.
        lookWrongView.setOnClickListener(null);
        lookWrongView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
