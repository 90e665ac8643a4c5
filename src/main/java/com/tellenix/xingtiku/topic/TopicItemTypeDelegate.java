/*
 * Chooses the adapter item view type for the topic card list: TopicEntity items get type 1.
 */
package com.tellenix.xingtiku.topic;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.tellenix.bean.TopicEntity;

class TopicItemTypeDelegate extends MultiTypeDelegate<Object> {
    final TopicCardDialogFragment.TopicCardAdapter listener;

    final TopicCardDialogFragment fragment;

    TopicItemTypeDelegate(TopicCardDialogFragment.TopicCardAdapter listener, TopicCardDialogFragment fragment) {
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    protected int getItemType(Object item) {
        if ((item instanceof TopicEntity)) {
            return 1;
        }
        // Every other item, including null because instanceof fails on it, gets type 6.
        return 6;
    }
}
