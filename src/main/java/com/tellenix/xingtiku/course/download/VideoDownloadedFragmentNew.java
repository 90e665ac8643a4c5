/*
 * Shows one class's finished downloads as an expandable list grouped by chapter, and keeps the
 * check marks used to pick downloads for deletion. The class id comes from the arguments that
 * newInstance sets. reloadData rebuilds groups from DownloadManager, and refreshView pushes the
 * groups to the adapter, expands every chapter and shows or hides the empty text. The adapter, the
 * click listeners and holder reach groups and editMode through package access. A download observer
 * is registered when the view is created and removed when the view is destroyed.
 */
package com.tellenix.xingtiku.course.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.sytatia.escode.R;
import com.tellenix.global.UserInfoManager;
import com.tellenix.ui.fragment.base.BaseFragment;
import com.tellenix.video.interfaces.VideoDownloadObserver;
import com.tellenix.video.model.DownloadedVideoInfo;
import com.tellenix.video.model.VideoDownloadInfo;
import com.tellenix.video.model.VideoDownloadedChapter;
import com.tellenix.xingtiku.course.download.core.DownloadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The downloaded videos of one class, grouped by chapter: a tap plays the chapter's videos from
 * the files; in edit mode taps select videos or chapters for deletion.
 */
public class VideoDownloadedFragmentNew extends BaseFragment {
    private static final String ARG_CLASS_ID = "class_id";

    /**
     * Group positions used by selectChild and selectGroup index this list, so it changes only in
     * reloadData and should be followed by refreshView.
     */
    final List<VideoDownloadedChapter> groups = new ArrayList<>();
    /**
     * Set only through setEditMode, which also clears every check mark.
     */
    boolean editMode;
    final DownloadedFragmentHolder holder = new DownloadedFragmentHolder(this);
    private final VideoDownloadObserver downloadObserver = new RefreshDownloadObserver(this);
    private DownloadedChapterAdapter adapter;
    private ExpandableListView listView;
    private View emptyView;

    public static VideoDownloadedFragmentNew newInstance(String classId) {
        Bundle args = new Bundle();
        args.putString(ARG_CLASS_ID, classId);
        VideoDownloadedFragmentNew fragment = new VideoDownloadedFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.player_fragment_video_downloaded, container, false);
        listView = root.findViewById(R.id.elv_downloaded);
        emptyView = root.findViewById(R.id.tv_downloaded_empty);
        adapter = new DownloadedChapterAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new VideoChildClickListener(this));
        listView.setOnGroupClickListener(new VideoGroupClickListener(this));
        // The observer is added per view and removed in onDestroyView, so a fragment that builds
        // its view again registers it once more instead of twice.
        DownloadManager.getInstance().addObserver(downloadObserver);
        reloadData();
        refreshView();
        return root;
    }

    @Override
    public void onDestroyView() {
        DownloadManager.getInstance().removeObserver(downloadObserver);
        super.onDestroyView();
    }

    /** Reads the user's finished downloads of the class again. */
    void reloadData() {
        // Cleared first so that a reload replaces the chapters instead of appending to them.
        groups.clear();
        Map<String, VideoDownloadedChapter> chapters = new LinkedHashMap<>();
        // Without arguments the class id is null, and getFinished then returns the finished
        // downloads of every class.
        String classId = getArguments() == null ? null : getArguments().getString(ARG_CLASS_ID);
        for (VideoDownloadInfo info : DownloadManager.getInstance().getFinished(UserInfoManager.getInstance().getUsername(), classId)) {
            // The LinkedHashMap keeps chapters in first-seen order; for example, downloads in
            // chapters A, B, A give group A with 2 videos, then group B with 1.
            VideoDownloadedChapter chapter = chapters.get(info.getChapterId());
            if (chapter == null) {
                chapter = new VideoDownloadedChapter(info.getChapterId(), info.getChapterTitle());
                chapters.put(info.getChapterId(), chapter);
            }
            chapter.getVideoDownloadInfoList().add(new DownloadedVideoInfo(info));
        }
        groups.addAll(chapters.values());
    }

    void refreshView() {
        // adapter is set after listView and emptyView, so a non-null adapter means both views
        // exist; before onCreateView this does nothing.
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
        // Every chapter is expanded on each refresh, so chapters that were collapsed open again
        // after any data or selection change.
        for (int i = 0; i < groups.size(); i++) {
            listView.expandGroup(i);
        }
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Entering or leaving edit mode clears every chapter and video check, so no selection
        // carries across modes.
        for (VideoDownloadedChapter chapter : groups) {
            selectAll(chapter, false);
        }
        refreshView();
    }

    void selectChild(int groupPosition, DownloadedVideoInfo info) {
        info.setCheck(!info.isCheck());
        VideoDownloadedChapter chapter = groups.get(groupPosition);
        // A chapter counts as checked only when all its videos are; with two of three checked it
        // stays unchecked, and checking the third checks it.
        boolean all = true;
        for (DownloadedVideoInfo one : chapter.getVideoDownloadInfoList()) {
            all &= one.isCheck();
        }
        chapter.setCheck(all);
        refreshView();
    }

    void selectGroup(int groupPosition, boolean check) {
        // Sets the chapter and every video in it to the same state, then redraws.
        selectAll(groups.get(groupPosition), check);
        refreshView();
    }

    /**
     * Shared by setEditMode and selectGroup; it does not redraw, so its callers call refreshView.
     */
    private static void selectAll(VideoDownloadedChapter chapter, boolean check) {
        chapter.setCheck(check);
        for (DownloadedVideoInfo info : chapter.getVideoDownloadInfoList()) {
            info.setCheck(check);
        }
    }

    /** Deletes one download (its record and file), e.g. one that can no longer be played. */
    void deleteVideo(VideoDownloadInfo info, int childPosition) {
        // holder.delete takes a list, so the one download is wrapped in a single-element list.
        holder.delete(Collections.singletonList(info));
    }
}
