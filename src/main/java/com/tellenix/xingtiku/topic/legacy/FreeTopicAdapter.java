/*
 * Feeds an ExpandableListView with UnitTopicBean groups; each group's getItems() entries, cast to
 * TKItem, are its children. The adapter keeps its own list, and setUnits copies the caller's
 * elements into it. setUnits ignores an input that ListUtils reports as empty, so the previous
 * groups stay shown. Rows reuse holders stored in the view tag, and child rows also receive their
 * group's unit.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.tellenix.bean.xml.TKItem;
import com.tellenix.bean.xml.UnitTopicBean;
import com.tellenix.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节适配器
 */
public class FreeTopicAdapter extends BaseExpandableListAdapter {
    private String TAG = FreeTopicAdapter.class.getSimpleName();
    /**
     * Final and owned here; callers change its content only through setUnits.
     */
    private final List<UnitTopicBean> units = new ArrayList<>();

    public FreeTopicAdapter(List<UnitTopicBean> units) {
        setUnits(units);
    }

    public void setUnits(List<UnitTopicBean> unitTopicBeans) {
        if (!ListUtils.isEmpty(unitTopicBeans)) {
            // Replaces the content rather than appending to it, then tells the list to redraw.
            units.clear();
            units.addAll(unitTopicBeans);
            notifyDataSetChanged();
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return units.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        TKItem topic = (TKItem) getChild(groupPosition, childPosition);
        // A child's id is its TKItem id, or 0 when the entry is null.
        return topic == null ? 0 : topic.getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            FreeTopicChildrenViewHolder holder = new FreeTopicChildrenViewHolder(parent.getContext());
            convertView = holder.getRootView();
            convertView.setTag(holder);
        }

        FreeTopicChildrenViewHolder holder = (FreeTopicChildrenViewHolder) convertView.getTag();
        TKItem topic = (TKItem) getChild(groupPosition, childPosition);

        // The child holder gets the parent unit along with the item.
        holder.setData(units.get(groupPosition), topic, isLastChild);
        holder.updateViews();
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty unit list and a null unit entry both count as zero children. Otherwise the
        // count is the size of the unit's item list as ListUtils measures it.
        if (ListUtils.isEmpty(units)) {
            return 0;
        }
        UnitTopicBean bean = units.get(groupPosition);
        if (bean == null) {
            return 0;
        }
        return ListUtils.size(bean.getItems());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return units.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return ListUtils.size(units);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions, unlike child ids.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            FreeTopicParentViewHolder holder = new FreeTopicParentViewHolder(parent.getContext());
            convertView = holder.getRootView();
            convertView.setTag(holder);
        }
        FreeTopicParentViewHolder holder = (FreeTopicParentViewHolder) convertView.getTag();
        holder.setData(units.get(groupPosition), isExpanded);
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
