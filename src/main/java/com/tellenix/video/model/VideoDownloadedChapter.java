package com.tellenix.video.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded videos of one chapter: a group of the downloaded list, selectable as a whole in
 * edit mode.
 */
public class VideoDownloadedChapter {
    private final String chapterId;
    private final String title;
    private final List<DownloadedVideoInfo> videoDownloadInfoList = new ArrayList<>();
    private boolean check;

    public VideoDownloadedChapter(String chapterId, String title) {
        this.chapterId = chapterId;
        this.title = title;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getTitle() {
        return title;
    }

    public List<DownloadedVideoInfo> getVideoDownloadInfoList() {
        return videoDownloadInfoList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
