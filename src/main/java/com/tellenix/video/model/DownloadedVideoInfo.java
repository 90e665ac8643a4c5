package com.tellenix.video.model;

/**
 * A finished download as a row of the downloaded list, with its selection in edit mode.
 */
public class DownloadedVideoInfo {
    private final VideoDownloadInfo downloadInfo;
    private boolean check;

    public DownloadedVideoInfo(VideoDownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public VideoDownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public String getVideoId() {
        return downloadInfo.getVideoId();
    }

    public String getTitle() {
        return downloadInfo.getTitle();
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
