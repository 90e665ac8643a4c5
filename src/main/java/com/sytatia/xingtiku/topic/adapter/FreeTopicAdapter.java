/*
 * Drives an expandable list of practice units whose children are each unit's sections, every one
 * rendered as a TopicChapter. Incoming units are copied into an owned list, so later edits to the
 * caller's list do not reach the adapter. The app-info bridge is passed to both group and child
 * holders on every bind. New data comes in through bindUnits or updateUnits; both ignore empty
 * input and otherwise call notifyDataSetChanged.
 */
package com.sytatia.xingtiku.topic.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.topicentity.TopicUnit;
import com.tellenix.contract.util.CommonUtil;
import com.sytatia.xingtiku.topic.viewholder.FreeTopicChildrenViewHolder;
import com.sytatia.xingtiku.topic.viewholder.FreeTopicParentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：练习
 */
public class FreeTopicAdapter extends BaseExpandableListAdapter {

    /**
     * Owned copy, replaced with clear and addAll so the reference itself never changes.
     */
    private final List<TopicUnit> topicUnits = new ArrayList<>();
    private IAppInfoBridge appInfoBridge;

    public FreeTopicAdapter(List<TopicUnit> topicUnits, IAppInfoBridge appInfoBridge) {
        bindUnits(topicUnits, appInfoBridge);
    }

    /**
     * Replaces only the units and keeps the bridge set earlier. A list that CommonUtil.isEmpty
     * reports as empty leaves the current rows as they are rather than clearing them.
     */
    public void updateUnits(List<TopicUnit> topicUnits) {
        if (!CommonUtil.isEmpty(topicUnits)) {
            this.topicUnits.clear();
            this.topicUnits.addAll(topicUnits);
            notifyDataSetChanged();
        }
    }

    /**
     * The constructor calls this too. If the first list is empty, appInfoBridge stays null and
     * rows receive null until a later non-empty bind.
     */
    public void bindUnits(List<TopicUnit> topicUnits, IAppInfoBridge appInfoBridge) {
        if (!CommonUtil.isEmpty(topicUnits)) {
            this.topicUnits.clear();
            this.topicUnits.addAll(topicUnits);
            this.appInfoBridge = appInfoBridge;
            notifyDataSetChanged();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return topicUnits.get(groupPosition).getSections().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A null section gives id 0; otherwise the chapter's own id is used, which ties the id to
        // the item rather than to its position.
        final TopicUnit.TopicChapter topicChapterSection = (TopicUnit.TopicChapter) getChild(groupPosition, childPosition);
        return topicChapterSection == null ? 0 : topicChapterSection.getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        FreeTopicChildrenViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new FreeTopicChildrenViewHolder(parent.getContext());
            view = viewHolder.getView();
            view.setTag(viewHolder);
        } else {
            viewHolder = (FreeTopicChildrenViewHolder) convertView.getTag();
            view = convertView;
        }
        // Going through getChild keeps the cast here the same as in getChildId.
        final TopicUnit.TopicChapter topicChapterSection = (TopicUnit.TopicChapter) getChild(groupPosition, childPosition);
        viewHolder.setData(topicUnits.get(groupPosition), topicChapterSection, isLastChild, appInfoBridge);
        viewHolder.bind();
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Guards both an empty adapter and a null unit entry; CommonUtil.getSafeSize then gives
        // the section count.
        if (CommonUtil.isEmpty(topicUnits)) {
            return 0;
        } else {
            final TopicUnit topicUnit = topicUnits.get(groupPosition);
            if (topicUnit == null) {
                return 0;
            }

            return CommonUtil.getSafeSize(topicUnit.getSections());
        }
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
        // The group id is the position, so it names the same unit only while the unit order is
        // unchanged.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        FreeTopicParentViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new FreeTopicParentViewHolder(parent.getContext());
            view = viewHolder.getView();
            view.setTag(viewHolder);
        } else {
            viewHolder = (FreeTopicParentViewHolder) convertView.getTag();
            view = convertView;
        }
        viewHolder.setData(topicUnits.get(groupPosition), isExpanded, appInfoBridge);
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
