/*
 * Reads the fragment's groups list and editMode flag on every call rather than holding a copy, so
 * any change to them shows once the list is redrawn. Groups are chapters and children are their
 * downloaded videos. Both kinds of row use stock Android layouts and set only text1. In edit mode,
 * a checked or empty box character goes before each title.
 */
package com.tellenix.xingtiku.course.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tellenix.video.model.DownloadedVideoInfo;
import com.tellenix.video.model.VideoDownloadedChapter;

/**
 * Chapters and their downloaded videos; in edit mode each row shows whether it is selected.
 */
class DownloadedChapterAdapter extends BaseExpandableListAdapter {
    private final VideoDownloadedFragmentNew fragment;

    DownloadedChapterAdapter(VideoDownloadedFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getGroupCount() {
        return fragment.groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A chapter with no videos is a group with no children.
        return fragment.groups.get(groupPosition).getVideoDownloadInfoList().size();
    }

    @Override
    public VideoDownloadedChapter getGroup(int groupPosition) {
        return fragment.groups.get(groupPosition);
    }

    @Override
    public DownloadedVideoInfo getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getVideoDownloadInfoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids shift when groups or videos
        // are removed, and rows cannot be tracked across a delete by id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        VideoDownloadedChapter chapter = getGroup(groupPosition);
        // Group rows use the expandable item layout and child rows the plain one, with the box
        // mark taken from the chapter's own check flag.
        return row(convertView, parent, android.R.layout.simple_expandable_list_item_1, mark(chapter.isCheck()) + chapter.getTitle());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DownloadedVideoInfo info = getChild(groupPosition, childPosition);
        return row(convertView, parent, android.R.layout.simple_list_item_1, mark(info.isCheck()) + info.getTitle());
    }

    private String mark(boolean check) {
        // Outside edit mode no mark is shown: a checked video titled Intro reads "☑ Intro" in edit
        // mode and "Intro" otherwise.
        return fragment.editMode ? (check ? "☑ " : "☐ ") : "";
    }

    private static View row(View convertView, ViewGroup parent, int layout, String text) {
        // Reuses the recycled view when there is one, without checking its layout; each layout
        // used must have a TextView with id text1.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(text);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for child clicks to reach the list's child click listener.
        return true;
    }
}
