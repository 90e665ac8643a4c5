/*
 * Feeds an ExpandableListView with units as groups and each unit's chapter list as children. Both
 * view methods reuse a recycled row by reading its view holder back from the view's tag, or else
 * build a new holder and tag its view; then they push the current data and call bind. The showFlag
 * chosen at construction goes to every group row.
 */
package com.sytatia.xingtiku.topic.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.tellenix.shell_basic.bean.AccurateTopic;
import com.sytatia.xingtiku.topic.viewholder.AccurateChildViewHolder;
import com.sytatia.xingtiku.topic.viewholder.AccurateParentViewHolder;

import java.util.List;

public class AccurateTopicAdapter extends BaseExpandableListAdapter {
    /**
     * This is the caller's list itself, not a copy, and group positions index straight into it.
     */
    private List<AccurateTopic.Unit> units;
    private boolean showFlag = false;

    public AccurateTopicAdapter(List<AccurateTopic.Unit> units, boolean showFlag) {
        this.units = units;
        this.showFlag = showFlag;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return units.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is just the child's position, so an id means the same chapter only while
        // the order of chapters stays the same.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        AccurateChildViewHolder viewHolder;
        View view;
        // On the first call for a row slot, a holder is built and stored in the view's tag. Later
        // calls reuse convertView and take the holder back from that tag, so the tag must always
        // hold this holder type.
        if (convertView == null) {
            viewHolder = new AccurateChildViewHolder(parent.getContext());
            view = viewHolder.getView();
            view.setTag(viewHolder);
        } else {
            viewHolder = (AccurateChildViewHolder) convertView.getTag();
            view = convertView;
        }
        // The child is cast to Unit.Chapter, so every entry in the unit's list must be a Chapter
        // or this row throws ClassCastException.
        viewHolder.setData((AccurateTopic.Unit.Chapter) units.get(groupPosition).getList().get(childPosition), isLastChild);
        viewHolder.bind();
        return view;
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
        AccurateParentViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new AccurateParentViewHolder(parent.getContext());
            view = viewHolder.getView();
            view.setTag(viewHolder);
        } else {
            viewHolder = (AccurateParentViewHolder) convertView.getTag();
            view = convertView;
        }
        // showFlag is the same for every group; only the unit and its expanded state change from
        // row to row.
        viewHolder.setData(units.get(groupPosition), isExpanded, showFlag);
        viewHolder.bind();
        return view;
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
