/*
 * GridLayoutManager for the topic card dialog that moves single-span cells sideways so that six
 * cells spread evenly across the row. Each row gets a 15 dp margin at the sides. Items that span
 * more columns keep the standard grid placement.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tellenix.contract.util.DeviceUtil;

class TopicCardGridLayoutManager extends GridLayoutManager {

    final TopicCardDialogFragment fragment;

    TopicCardGridLayoutManager(TopicCardDialogFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public void layoutDecoratedWithMargins(@NonNull View child, int l, int t, int r, int b) {
        LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
        int span = layoutParams.getSpanSize();
        int column = layoutParams.getSpanIndex();
        // The parent places the child first, which sets its vertical position. The child is then
        // laid out again at the computed left edge with the same top and bottom. The gap formula
        // assumes six cells and five gaps per row.
        if (span == 1) {
            int margin = DeviceUtil.dpToPx(child.getContext(), 15);
            // Example: width minus paddings = 1080, margin 45, cell 120 gives (1080-90-720)/5 = 54, so
            // column 2 starts at 45+2*174 = 393.
            int gap = ((getWidth() - getPaddingLeft() - getPaddingRight() - margin * 2 - 6 * child.getMeasuredWidth()) / 5);
            int left = margin + column * (child.getMeasuredWidth() + gap);
            super.layoutDecoratedWithMargins(child, l, t, r, b);
            child.layout(left, child.getTop(), left + child.getMeasuredWidth(), child.getBottom());
        } else {
            super.layoutDecoratedWithMargins(child, l, t, r, b);
        }
    }

}
