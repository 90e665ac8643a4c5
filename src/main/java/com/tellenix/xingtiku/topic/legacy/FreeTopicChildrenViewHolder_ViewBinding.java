/*
 * Attaches and detaches the view fields of a FreeTopicChildrenViewHolder. The constructor finds
 * each field's view in the source by id and expected type, and unbind sets the same fields back to
 * null. Utils.findRequiredViewAsType throws when a view is missing or has another type, and its
 * message names the field. Unbinding works once; after that the target is gone and a second call
 * throws.
 */
package com.tellenix.xingtiku.topic.legacy;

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

public class FreeTopicChildrenViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings have already
     * been cleared.
     */
    private FreeTopicChildrenViewHolder target;

    @UiThread
    public FreeTopicChildrenViewHolder_ViewBinding(FreeTopicChildrenViewHolder target, View source) {
        this.target = target;

        target.mTvCentre = Utils.findRequiredViewAsType(source, R.id.tv_centre, "field 'mTvCentre'", TextView.class);
        target.mTbRight = Utils.findRequiredViewAsType(source, R.id.tb_right, "field 'mTbRight'", ImageView.class);
        target.mTbLeftTop = Utils.findRequiredViewAsType(source, R.id.tb_left_top, "field 'mTbLeftTop'", ImageView.class);
        target.mTbLeftCenter = Utils.findRequiredViewAsType(source, R.id.tb_left_center, "field 'mTbLeftCenter'", ImageView.class);
        target.mTbLeftBottom = Utils.findRequiredViewAsType(source, R.id.tb_left_bottom, "field 'mTbLeftBottom'", ImageView.class);
        target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        FreeTopicChildrenViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first is what makes any later unbind call hit the exception
        // above.
        this.target = null;

        // Nulling each view field drops the holder's references to the views it was bound to.
        target.mTvCentre = null;
        target.mTbRight = null;
        target.mTbLeftTop = null;
        target.mTbLeftCenter = null;
        target.mTbLeftBottom = null;
        target.mLlLeft = null;
        target.mProgressBar = null;

    }
}
