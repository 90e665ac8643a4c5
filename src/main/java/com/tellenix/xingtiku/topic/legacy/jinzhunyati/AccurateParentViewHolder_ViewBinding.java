/*
 * Connects AccurateParentViewHolder's seven view fields to views looked up in a source view, and
 * nulls them again in unbind. Lookup fails fast when an id is missing or the view has the wrong
 * type. Clearing can run only once.
 */
package com.tellenix.xingtiku.topic.legacy.jinzhunyati;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class AccurateParentViewHolder_ViewBinding implements Unbinder {
    private AccurateParentViewHolder target;

    @UiThread
    public AccurateParentViewHolder_ViewBinding(AccurateParentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view cannot be cast, naming
        // the field in the message.
        target.mIvLeftTop = Utils.findRequiredViewAsType(source, R.id.iv_left_top, "field 'mIvLeftTop'", ImageView.class);
        target.mIvLeftBottom = Utils.findRequiredViewAsType(source, R.id.iv_left_bottom, "field 'mIvLeftBottom'", ImageView.class);
        target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
        target.mTvCentre = Utils.findRequiredViewAsType(source, R.id.tv_centre, "field 'mTvCentre'", TextView.class);
        target.mTvHardness = Utils.findRequiredViewAsType(source, R.id.tv_hardness, "field 'mTvHardness'", TextView.class);
        target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
        // tb_right is bound as a TextView here, matching the holder's field type, although its
        // prefix matches the image views' ids.
        target.mTbRight = Utils.findRequiredViewAsType(source, R.id.tb_right, "field 'mTbRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccurateParentViewHolder target = this.target;
        // Calling unbind a second time reaches this branch because target was nulled by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means a failure while clearing the fields cannot leave the
        // binding able to unbind again.
        this.target = null;

        target.mIvLeftTop = null;
        target.mIvLeftBottom = null;
        target.mLlLeft = null;
        target.mTvCentre = null;
        target.mTvHardness = null;
        target.mTvTotalScore = null;
        target.mTbRight = null;
    }
}
