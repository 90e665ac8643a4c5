/*
 * One entry of the play list. It wraps the fixed info of a video and adds mutable playback state:
 * progress, completion, and start and stop timestamps, written by handlers and read elsewhere.
 * Every mutable field is volatile, so a write on one thread is seen by reads on another; compound
 * updates are not atomic.
 */
package oblelio.android.cvplayer;

import android.net.Uri;
import android.text.TextUtils;

import oblelio.android.cvplayer.model.PlayProgress;
import oblelio.android.cvplayer.model.PlayerInfo;
import oblelio.android.cvplayer.model.VideoPlayInfo;

public final class PlayItem implements PlayerInfo, PlayProgress {

    /**
     * Built as a new VideoPlayInfo from the info passed in; the info getters below read from it.
     */
    final private VideoPlayInfo cvPlayerInfo;

    /**
     * 字幕地址
     */
    public volatile String subtitleDownloadUrl;

    /**
     * 视频播放地址
     */
    public volatile Uri playUri;

    /**
     * 播放源类型
     */
    public volatile MediaSourceType mediaSourceType;

    /**
     * 本地播放的Uri
     */
    public volatile Uri localUri;

    /**
     * Position of the item in the play list; NextClickListener computes index + 1 from it.
     */
    public final int index;

    /**
     * Set at construction to mark the item as the last one in its play list.
     */
    public final boolean playListLast;
    /**
     * 播放位置是否已经被修改过
     */
    private volatile boolean positionModified;
    /**
     * 播放进度
     */
    private volatile long currentPosition;
    /**
     * 播放时长
     */
    private volatile long duration;
    /**
     * 是否播放完成
     */
    private volatile boolean completed;
    /**
     * 开始播放的时刻
     */
    private volatile long startPlayTime;
    /**
     * 停止播放的时刻
     */
    private volatile long stopPlayTime;

    /**
     * Package-private, so items are created only inside this package.
     */
    PlayItem(PlayerInfo cvPlayerInfo, int index, boolean playListLast) {
        this.cvPlayerInfo = new VideoPlayInfo(cvPlayerInfo);
        this.index = index;
        this.playListLast = playListLast;
    }


    public long getStartPlayTime() {
        return startPlayTime;
    }


    @SuppressWarnings("WeakerAccess")
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @SuppressWarnings("WeakerAccess")
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * 用{@code progress} 覆盖掉自身的进度
     *
     * @param progress 播放进度
     */
    public void copyProgressFrom(PlayProgress progress) {
        // Copies only the position, the duration and the completed flag; positionModified and the
        // start and stop timestamps keep their own values.
        setCurrentPosition(progress.getCurrentPosition());
        setDuration(progress.getDuration());
        setCompleted(progress.isCompleted());
    }

    public long getStopPlayTime() {
        return stopPlayTime;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    /* 以下皆为辅助方法 */

    public boolean isOnlineAudio() {
        return mediaSourceType == MediaSourceType.ONLINE_AUDIO;
    }

    public boolean hasLocalUri() {
        return localUri != null;
    }


    public boolean hasSubTitleUrl() {
        // Returns false for both a null and an empty subtitle URL.
        return !TextUtils.isEmpty(getSubTitleUrl());
    }

    public boolean hasRoleType() {
        // -1 marks an item with no role type; PlayTimeHandler treats role type 1 as a trial with a
        // watch limit.
        return cvPlayerInfo.roleType != -1;
    }

    /**
     * @return 播放位置是否被修改过
     */
    public boolean isPositionModified() {
        return positionModified;
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getLimitWatchPosition() {
        return cvPlayerInfo.limitWatchPosition;
    }

    @Override
    @Deprecated
    public long getMaxWatchPosition() {
        // Returns 0 whatever the wrapped info holds.
        return 0L;
    }

    @Override
    public String getTorlevoId1() {
        return cvPlayerInfo.torlevoId1;
    }

    @Override
    public int getRoleType() {
        return cvPlayerInfo.roleType;
    }

    @Override
    public String getSubTitleUrl() {
        return cvPlayerInfo.subTitleUrl;
    }

    @Override
    public String getTitle() {
        return cvPlayerInfo.title;
    }

    @Override
    public String getVideoId() {
        return cvPlayerInfo.videoId;
    }

    @SuppressWarnings("WeakerAccess")
    public PlayItem markStartPlayTime() {
        // Wall-clock milliseconds, so PlayCompleteHandler's stop minus start gives the play time
        // in ms. Returns this for chaining.
        startPlayTime = System.currentTimeMillis();
        return this;
    }

    @SuppressWarnings("WeakerAccess")
    public PlayItem markStopPlayTime() {
        stopPlayTime = System.currentTimeMillis();
        return this;
    }


    @Override
    public boolean isCompleted() {
        return completed;
    }

    public void markPositionModified() {
        // One-way: nothing in this class sets the flag back to false.
        positionModified = true;
    }

    @Override
    public String toString() {
        return "PlayItem{" +
                "cvPlayerInfo=" + cvPlayerInfo +
                ", subtitleDownloadUrl='" + subtitleDownloadUrl + '\'' +
                ", playUri=" + playUri +
                ", mediaSourceType=" + mediaSourceType +
                ", index=" + index +
                ", isPlayListLast=" + playListLast +
                ", positionHadModify=" + positionModified +
                ", position=" + currentPosition +
                ", duration=" + duration +
                ", completed=" + completed +
                ", startPlayTime=" + startPlayTime +
                ", stopPlayTime=" + stopPlayTime +
                '}';
    }

}
