/*
 * Feeds an ExpandableListView from a list of units. Each unit is a group, and the entries of its
 * getList() are that group's children. Group and child rows are drawn by holder objects. A holder
 * is created once per new row view, kept in the view's tag, and refilled on every bind through
 * setData followed by updateViews. The adapter holds the caller's list itself rather than a copy,
 * so later changes to that list are seen, but rows redraw only when the list is refreshed.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.tellenix.shell_basic.bean.AccurateTopic;
import com.tellenix.xingtiku.topic.legacy.jinzhunyati.AccurateChildViewHolder;
import com.tellenix.xingtiku.topic.legacy.jinzhunyati.AccurateParentViewHolder;

import java.util.List;

/**
 * 精准练题专用adapter
 */
@Deprecated
class AccurateChapterAdapter extends BaseExpandableListAdapter {
    /**
     * Stored as passed; getChild and getChildView index it first by group position and then by
     * child position.
     */
    private List<AccurateTopic.Unit> units;
    private boolean vip;

    public AccurateChapterAdapter(List<AccurateTopic.Unit> units, boolean vip) {
        this.units = units;
        this.vip = vip;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return units.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions: a child's id is its index inside its group, so children of different
        // groups share ids.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in the tag, so a new holder is built only when
        // there is no view to reuse.
        if (convertView == null) {
            AccurateChildViewHolder holder = new AccurateChildViewHolder(parent.getContext());
            convertView = holder.getRootView();
            convertView.setTag(holder);
        }
        AccurateChildViewHolder holder = (AccurateChildViewHolder) convertView.getTag();
        // Each child entry is cast to Chapter; an entry of another type throws ClassCastException
        // here.
        AccurateTopic.Unit.Chapter chapter = (AccurateTopic.Unit.Chapter) units.get(groupPosition).getList().get(childPosition);
        holder.setData(chapter, isLastChild);
        holder.updateViews();
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return units.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return units.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return units.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            AccurateParentViewHolder holder = new AccurateParentViewHolder(parent.getContext());
            convertView = holder.getRootView();
            convertView.setTag(holder);
        }
        AccurateParentViewHolder holder = (AccurateParentViewHolder) convertView.getTag();
        AccurateTopic.Unit unit = units.get(groupPosition);
        // The same vip flag goes to every group row.
        holder.setData(unit, isExpanded, vip);
        holder.updateViews();
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
