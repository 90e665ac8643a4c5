/*
 * Makes each grid position span as many columns as the adapter's view type number. The adapter's
 * item types therefore double as span widths: type 1 fills one cell, and a type equal to the span
 * count fills a whole row.
 */
package com.tellenix.xingtiku.topic;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

class TopicCardSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final TopicCardDialogFragment fragment;
    final BaseQuickAdapter adapter;

    TopicCardSpanSizeLookup(TopicCardDialogFragment fragment, BaseQuickAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position);
    }
}
