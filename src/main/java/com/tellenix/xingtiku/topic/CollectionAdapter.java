/*
 * Adapter that shows each CollectionItem in the platform's two-line list row, with the stem above
 * the answer.
 */
package com.tellenix.xingtiku.topic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** Rows of the favourites / notes list: the stem above its answer. */
class CollectionAdapter extends BaseAdapter {
    /**
     * Held as passed; the adapter reads this same list on every call.
     */
    private final List<CollectionItem> items;

    CollectionAdapter(List<CollectionItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CollectionItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the question id, not the position.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one, and only inflates the two-line layout
        // otherwise.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        CollectionItem item = items.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.subject);
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.answer);
        return view;
    }
}
