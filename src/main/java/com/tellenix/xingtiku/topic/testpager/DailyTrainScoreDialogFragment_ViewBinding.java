/*
 * Connects DailyTrainScoreDialogFragment's bound fields and click methods to the views of an
 * inflated layout, and undoes that later. The constructor looks up each view by id in source and
 * casts it to the field's type; a missing or wrongly typed view raises an error built from the
 * quoted description. Three of the views also get click listeners, and those views are kept in
 * fields so unbind can detach the listeners. unbind works once: it clears target first, nulls
 * every view field on the fragment and removes the three listeners.
 */
package com.tellenix.xingtiku.topic.testpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class DailyTrainScoreDialogFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and then serves as the marker that the bindings are already cleared.
     */
    private DailyTrainScoreDialogFragment target;

    private View lookWrongsView;
    private View shareView;
    private View closeView;

    @UiThread
    public DailyTrainScoreDialogFragment_ViewBinding(final DailyTrainScoreDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'tvRightCount'", TextView.class);
        target.tvRightPercent = Utils.findRequiredViewAsType(source, R.id.tv_right_percent, "field 'tvRightPercent'",
                TextView.class);
        target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'tvResultDesc'", TextView.class);
        // The view is found untyped and then cast, because the same view fills a field and also
        // gets a click listener. The description names both for error messages.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onTvShareClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        this.shareView = view;
        // The listener is built with this binding and the fragment, and tapping the view leads to
        // the fragment's share handler.
        view.setOnClickListener(new TvShareClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_look_wrongs, "field 'tvLookWrongs' and method 'onTvLookWrongsClicked'");
        target.tvLookWrongs = Utils.castView(view, R.id.tv_look_wrongs, "field 'tvLookWrongs'", TextView.class);
        this.lookWrongsView = view;
        view.setOnClickListener(new TvLookWrongsClickListener(this, target));
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onIbCloseClicked'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageView.class);
        this.closeView = view;
        view.setOnClickListener(new IbCloseClickListener(this, target));
        target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
        target.llAnim = Utils.findRequiredViewAsType(source, R.id.ll_animator, "field 'llAnim'", LinearLayout.class);
        target.ivAnimator1 = Utils.findRequiredViewAsType(source, R.id.iv_animator1, "field 'ivAnimator1'", ImageView.class);
        target.ivAnimator2 = Utils.findRequiredViewAsType(source, R.id.iv_animator2, "field 'ivAnimator2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyTrainScoreDialogFragment target = this.target;
        // A second unbind call fails here instead of nulling fields twice.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScore = null;
        target.tvRightCount = null;
        target.tvRightPercent = null;
        target.tvUsedTime = null;
        target.llTop = null;
        target.tvResultDesc = null;
        target.tvShare = null;
        target.tvLookWrongs = null;
        target.llBottom = null;
        target.ibClose = null;
        target.ivMedal = null;
        target.llAnim = null;
        target.ivAnimator1 = null;
        target.ivAnimator2 = null;

        // Listeners are detached so these views stop sending clicks to the fragment once it is
        // unbound.
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.lookWrongsView.setOnClickListener(null);
        this.lookWrongsView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
