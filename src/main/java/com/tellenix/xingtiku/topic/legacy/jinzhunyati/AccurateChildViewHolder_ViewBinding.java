/*
 * Connects AccurateChildViewHolder's view fields to views found in a source view, and later clears
 * them. The constructor looks up each id and casts the view to the field's type. unbind nulls the
 * same seven fields and can succeed only once per binding.
 */
package com.tellenix.xingtiku.topic.legacy.jinzhunyati;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class AccurateChildViewHolder_ViewBinding implements Unbinder {
    private AccurateChildViewHolder target;

    @UiThread
    public AccurateChildViewHolder_ViewBinding(AccurateChildViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into the error message.
        target.mTbLeftTop = Utils.findRequiredViewAsType(source, R.id.tb_left_top, "field 'mTbLeftTop'", ImageView.class);
        target.mTbLeftCenter = Utils.findRequiredViewAsType(source, R.id.tb_left_center, "field 'mTbLeftCenter'", ImageView.class);
        target.mTbLeftBottom = Utils.findRequiredViewAsType(source, R.id.tb_left_bottom, "field 'mTbLeftBottom'", ImageView.class);
        target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
        target.mTvCentre = Utils.findRequiredViewAsType(source, R.id.tv_centre, "field 'mTvCentre'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgress'", ProgressBar.class);
        target.mTbRight = Utils.findRequiredViewAsType(source, R.id.tb_right, "field 'mTbRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccurateChildViewHolder target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so after this point the binding object cannot
        // reach the holder again.
        this.target = null;

        target.mTbLeftTop = null;
        target.mTbLeftCenter = null;
        target.mTbLeftBottom = null;
        target.mLlLeft = null;
        target.mTvCentre = null;
        target.mProgress = null;
        target.mTbRight = null;
    }
}
