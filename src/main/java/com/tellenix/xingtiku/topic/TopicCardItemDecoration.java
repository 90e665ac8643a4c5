/*
 * Adds vertical spacing to topic card grid cells. Every cell gets 14 dp above it, and cells in the
 * last row get the same amount below. The last row is found through the grid's SpanSizeLookup span
 * groups, so it works with mixed span sizes.
 */
package com.tellenix.xingtiku.topic;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.util.ui.KeyboardUtil;

class TopicCardItemDecoration extends RecyclerView.ItemDecoration {

    final TopicCardDialogFragment fragment;

    TopicCardItemDecoration(TopicCardDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // These casts require the RecyclerView to use a GridLayoutManager; any other manager
        // throws ClassCastException.
        RecyclerView.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

        outRect.top = KeyboardUtil.dpToPx(view.getContext(), 14.0F);


        //最后几个item
        if (layoutParams.getViewLayoutPosition() >= gridLayoutManager.getItemCount() - gridLayoutManager.getSpanCount()) {
            //处于最后一行
            if (spanSizeLookup.getSpanGroupIndex(layoutParams.getViewLayoutPosition(), gridLayoutManager.getSpanCount())
                == spanSizeLookup.getSpanGroupIndex(gridLayoutManager.getItemCount() - 1, gridLayoutManager.getSpanCount())
                ) {
                // Only cells in the same span group as the final item count as the last row.
                // Example: 8 items in 6 columns of span 1. Positions 2 to 7 pass the first check,
                // but only 6 and 7 share group 1 with item 7.
                outRect.bottom = outRect.top;
            }
        }
    }
}
