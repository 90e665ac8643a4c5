/*
 * Adapter for a two-level list whose groups are exams and whose children are each exam's tests. It
 * keeps its own copy of the exam list, builds rows through the VIP parent and child view holders,
 * and reuses a recycled row by reading its holder back from the view's tag.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.tellenix.bean.xml.Exam;
import com.tellenix.bean.xml.Test;
import com.tellenix.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开的列表的适配器，比较适合用于两级数据的表示
 */

public class ExamExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * A separate list from the caller's, so later changes to the caller's list do not reach the
     * adapter until setExams is called again.
     */
    private final List<Exam> exams = new ArrayList<>();


    public ExamExpandableAdapter(List<Exam> exams) {
        super();
        setExams(exams);
    }

    /**
     * When CollectionUtil reports the list empty it is ignored and the previous exams stay shown;
     * otherwise the copy is replaced and the list is told to refresh.
     */
    public void setExams(List<Exam> exams) {
        if (!CollectionUtil.isEmpty(exams)) {
            this.exams.clear();
            this.exams.addAll(exams);
            notifyDataSetChanged();
        }
    }


    /**
     * 子内容项的内容
     */
    @Override
    public Object getChild(int childID, int parentID) {

        // Here childID picks the exam (the group) and parentID the test inside it; for example,
        // (1, 3) is the fourth test of the second exam.
        return exams.get(childID).getTests().get(parentID);
    }

    /**
     * 获取子项的Id
     */
    @Override
    public long getChildId(int childID, int parentID) {
        // Returns the test's own id; because hasStableIds returns true, the list treats that id as
        // identifying the same test across refreshes.
        return ((Test) getChild(childID, parentID)).getId();
    }

    @Override
    public View getChildView(int childID, int parentID, boolean isLastChild, View convertView, ViewGroup parent) {
        VipTopicChildrenViewHolder vipTopicChildrenViewHolder;
        // A new row creates its holder and stores it in the tag, while a recycled row gets its
        // holder back from the tag; either way setData and updateViews rebind it to the current
        // exam and test.
        if (convertView == null) {
            vipTopicChildrenViewHolder = new VipTopicChildrenViewHolder(parent.getContext());
            convertView = vipTopicChildrenViewHolder.getRootView();
            convertView.setTag(vipTopicChildrenViewHolder);
        } else {
            vipTopicChildrenViewHolder = (VipTopicChildrenViewHolder) convertView.getTag();
        }
        Test test = (Test) getChild(childID, parentID);
        vipTopicChildrenViewHolder.setData(exams.get(childID), test, isLastChild);
        vipTopicChildrenViewHolder.updateViews();
        return convertView;
    }

    @Override
    public int getChildrenCount(int childID) {
        Exam exam = exams.get(childID);
        // A null exam entry counts as having zero tests.
        if (exam == null) {
            return 0;
        }
        return CollectionUtil.size(exam.getTests());
    }

    @Override
    public Object getGroup(int childID) {
        return exams.get(childID);
    }

    @Override
    public int getGroupCount() {
        return CollectionUtil.size(exams);
    }

    @Override
    public long getGroupId(int childID) {
        // The group id is the position itself, so it matches the same exam only while the order of
        // exams does not change.
        return childID;
    }

    @Override
    public View getGroupView(int childID, boolean isExpanded, View convertView, ViewGroup parent) {
        VIPTopicParentViewHolder vipTopicParentViewHolder;
        if (convertView == null) {
            vipTopicParentViewHolder = new VIPTopicParentViewHolder(parent.getContext());
            convertView = vipTopicParentViewHolder.getRootView();
            convertView.setTag(vipTopicParentViewHolder);
        } else {
            vipTopicParentViewHolder = (VIPTopicParentViewHolder) convertView.getTag();
        }
        vipTopicParentViewHolder.setData(exams.get(childID), isExpanded);
        vipTopicParentViewHolder.updateViews();
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int childID, int parentID) {
        return true;
    }


}
