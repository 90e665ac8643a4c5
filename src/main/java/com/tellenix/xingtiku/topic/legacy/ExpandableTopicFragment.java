/*
 * Base for fragments that show an expandable list inside the swipe-refresh page.
 * onCreateContentView gets the adapter from the subclass through createAdapter, wraps it in a new
 * ExpandableListView and stores both in public fields for subclasses. Every refresh callback just
 * redraws the list from the adapter's current data. Expanding a group collapses all the others, so
 * at most one group is open.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.tellenix.ui.fragment.base.SwipeRefreshFragment;

abstract public class ExpandableTopicFragment extends SwipeRefreshFragment implements ExpandableListView.OnGroupExpandListener {
    public ExpandableListView listView;
    public BaseExpandableListAdapter adapter;

    @Override
    public Object onRefreshRequested() {
        // Starts no loading of its own and returns null.
        return null;
    }

    @Override
    protected void onRefreshStart() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshSuccess() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFailed() {
        adapter.notifyDataSetChanged();
    }

    abstract public BaseExpandableListAdapter createAdapter();

    @Override public CharSequence getEmptyText() {
        return null;
    }

    @Override
    public Object getFooterView() {
        return null;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter field is assigned first because onGroupExpand and the refresh callbacks read
        // it.
        adapter = createAdapter();
        listView = new ExpandableListView(container.getContext());
        listView.setAdapter(adapter);
        listView.setOnGroupExpandListener(this);
        listView.setGroupIndicator(null);
        listView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        // Rows fade from transparent to opaque over 300 ms when the layout animation runs.
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        listView.setLayoutAnimation(new LayoutAnimationController(animation));
        return listView;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        if (adapter == null) {
            return;
        }
        // For example, with four groups, expanding group 2 collapses groups 0, 1 and 3.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (groupPosition != i) {
                listView.collapseGroup(i);
            }
        }
    }
}
