/*
 * Item clicks on the topic card grid. Only TopicEntity items respond: the card is dismissed and
 * the host jumps to that topic's sortedIndex.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellenix.bean.TopicEntity;

class TopicCardItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TopicCardDialogFragment fragment;

    TopicCardItemClickListener(TopicCardDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final Object item = adapter.getData().get(position);
        // Items of any other type in the adapter data are ignored and leave the card open.
        if (item instanceof TopicEntity) {
            fragment.dismiss();
            // Uses the entity's sortedIndex rather than the adapter position, and passes false as
            // the second argument.
            fragment.host.setCurrentItem(((TopicEntity) item).sortedIndex, false);
        }
    }
}
