/*
 * Attaches the six view fields of a FreeTopicParentViewHolder from a source view and detaches them
 * again. Each lookup goes by id and expected type, and Utils.findRequiredViewAsType throws, naming
 * the field, when the view is absent or of another type. unbind clears the target reference and
 * then every field, so calling it again throws IllegalStateException.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class FreeTopicParentViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; null marks the bindings as cleared.
     */
    private FreeTopicParentViewHolder target;

    @UiThread
    public FreeTopicParentViewHolder_ViewBinding(FreeTopicParentViewHolder target, View source) {
        this.target = target;

        target.mTvCentre = Utils.findRequiredViewAsType(source, R.id.tv_centre, "field 'mTvCentre'", TextView.class);
        target.mTvShare2Unlock = Utils.findRequiredViewAsType(source, R.id.tv_share2unlock, "field 'mTvShare2Unlock'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.tb_right, "field 'mIvRight'", ImageView.class);
        target.mIvLeftTop = Utils.findRequiredViewAsType(source, R.id.iv_left_top, "field 'mIvLeftTop'", ImageView.class);
        target.mIvLeftBottom = Utils.findRequiredViewAsType(source, R.id.iv_left_bottom, "field 'mIvLeftBottom'", ImageView.class);
        target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        FreeTopicParentViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once cleared, every later unbind call fails the null check above.
        this.target = null;

        // Setting the fields to null releases the holder's hold on the views from the source.
        target.mTvCentre = null;
        target.mTvShare2Unlock = null;
        target.mIvRight = null;
        target.mIvLeftTop = null;
        target.mIvLeftBottom = null;
        target.mLlLeft = null;

    }
}
