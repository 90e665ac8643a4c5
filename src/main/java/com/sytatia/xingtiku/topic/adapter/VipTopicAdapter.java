/*
 * Drives an expandable list of exam-paper units whose children are each unit's tests. Incoming
 * units are copied into an owned list, and the app-info bridge stored with them goes to every row
 * holder. Each group holder also gets a flag that is true only for the group at position 0. Data
 * changes go through bindUnits or updateUnits, which skip empty input and otherwise call
 * notifyDataSetChanged.
 */
package com.sytatia.xingtiku.topic.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.topicentity.TopicUnit;
import com.tellenix.contract.util.CommonUtil;
import com.sytatia.xingtiku.topic.viewholder.VIPTopicParentViewHolder;
import com.sytatia.xingtiku.topic.viewholder.VipTopicChildrenViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：VIP专享试卷
 */

public class VipTopicAdapter extends BaseExpandableListAdapter {


    /**
     * Owned copy, refilled with clear and addAll so the reference never changes.
     */
    private final List<TopicUnit> topicUnits = new ArrayList<>();

    private IAppInfoBridge appInfoBridge;

    public VipTopicAdapter(List<TopicUnit> topicUnits, IAppInfoBridge appInfoBridge) {
        bindUnits(topicUnits, appInfoBridge);
    }

    /**
     * Swaps only the units and keeps the existing bridge. Empty input changes nothing and sends no
     * refresh.
     */
    public void updateUnits(List<TopicUnit> topicUnits) {
        if (!CommonUtil.isEmpty(topicUnits)) {
            this.topicUnits.clear();
            this.topicUnits.addAll(topicUnits);
            notifyDataSetChanged();
        }
    }

    /**
     * The constructor also uses this, so an empty first list leaves appInfoBridge null until a
     * later non-empty bind.
     */
    public void bindUnits(List<TopicUnit> topicUnits, IAppInfoBridge appInfoBridge) {
        if (!CommonUtil.isEmpty(topicUnits)) {
            this.topicUnits.clear();
            this.appInfoBridge = appInfoBridge;
            this.topicUnits.addAll(topicUnits);
            notifyDataSetChanged();
        }
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return topicUnits.get(groupPosition).getTests().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        TopicUnit.Test test = (TopicUnit.Test) getChild(groupPosition, childPosition);
        // Every entry in getTests() must be non-null, because its id is read directly with no
        // fallback.
        return test.getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        VipTopicChildrenViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new VipTopicChildrenViewHolder(parent.getContext());
            view = viewHolder.getView();
            view.setTag(viewHolder);
        } else {
            viewHolder = (VipTopicChildrenViewHolder) convertView.getTag();
            view = convertView;
        }
        TopicUnit.Test test = (TopicUnit.Test) getChild(groupPosition, childPosition);
        viewHolder.setData(topicUnits.get(groupPosition), test, isLastChild, appInfoBridge);
        viewHolder.bind();
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only a null unit is guarded here; CommonUtil.getSafeSize takes care of the tests list.
        final TopicUnit topicUnit = topicUnits.get(groupPosition);
        return topicUnit == null ? 0 : CommonUtil.getSafeSize(topicUnit.getTests());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return topicUnits.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return CommonUtil.getSafeSize(topicUnits);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is just the position, so it stays tied to a unit only while the order is
        // unchanged.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        VIPTopicParentViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new VIPTopicParentViewHolder(parent.getContext());
            view = viewHolder.getView();
            view.setTag(viewHolder);
        } else {
            viewHolder = (VIPTopicParentViewHolder) convertView.getTag();
            view = convertView;
        }
        // The last argument is true only for the first group: for groups A, B and C, only A's
        // holder receives true.
        viewHolder.setData(topicUnits.get(groupPosition), isExpanded, appInfoBridge, groupPosition == 0);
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


    boolean flag;
}
