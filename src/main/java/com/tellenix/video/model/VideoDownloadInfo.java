/*
 * Holds one download record. The identity fields are fixed at construction, while the status,
 * download time and byte progress are set later by whoever runs the download. The status starts at
 * Waiting and the download time at 0 until setDownloadTime is called; isDownloadFileTimeout
 * compares that time against the current clock. Fields are package-private and not final, and
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.tellenix.video.model;

import androidx.annotation.Keep;

import com.tellenix.enumerate.DownloadStatus;

import java.util.concurrent.TimeUnit;

/**
 * One course video downloaded (or being downloaded) by a user: which video of which class and
 * chapter, by whom, when, and how far the download got. Kept as JSON by the download manager.
 */
@Keep
public class VideoDownloadInfo {
    /**
     * 180 days in milliseconds, 15,552,000,000, which is beyond the int range and so needs a long.
     */
    public static final long VALID_MILLIS = TimeUnit.DAYS.toMillis(180);

    String videoId;
    String torlevoId1;
    String title;
    String classId;
    String className;
    String chapterId;
    String chapterTitle;
    String username;
    long downloadTime;
    long totalBytes;
    long downloadedBytes;
    /**
     * A new record counts as Waiting until its status is set.
     */
    DownloadStatus downloadStatus = DownloadStatus.Waiting;

    public VideoDownloadInfo(String videoId, String torlevoId1, String title, String classId, String className,
                             String chapterId, String chapterTitle, String username) {
        this.videoId = videoId;
        this.torlevoId1 = torlevoId1;
        this.title = title;
        this.classId = classId;
        this.className = className;
        this.chapterId = chapterId;
        this.chapterTitle = chapterTitle;
        this.username = username;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTorlevoId1() {
        return torlevoId1;
    }

    public String getTitle() {
        return title;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    /**
     * Sets both byte counts in one call. Neither value is checked, so downloaded may exceed total
     * and total may be 0.
     */
    public void setProgress(long downloadedBytes, long totalBytes) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    /** A download older than 180 days may no longer be played. */
    public boolean isDownloadFileTimeout() {
        // Counts from downloadTime, so a record whose time was never set holds 0 and counts as
        // expired at once. A download made 181 days ago gives a difference above VALID_MILLIS and
        // returns true; exactly 180 days returns false, since the test is strict.
        return System.currentTimeMillis() - downloadTime > VALID_MILLIS;
    }

    public boolean isUsernameMatch(String username) {
        // A null stored username matches nothing, not even a null argument, and the compare is
        // case-sensitive.
        return this.username != null && this.username.equals(username);
    }
}
