/*
 * Wraps an unmodifiable list of PlayItems built from PlayerInfo entries, each given its position
 * and a flag marking the last one, together with a current index that starts at -1 for no
 * selection. The index is volatile, so a value set on one thread is seen by readers on another.
 * setCurrentIndex does no bounds check, so a bad index fails later in current() or get(). Equality
 * and hash depend on the items only, not on the current index.
 */
package oblelio.android.cvplayer;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

import oblelio.android.cvplayer.model.PlayerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一个播放列表，保存了当前的视频列表信息，以及当前播放的视频{@link #currentIndex}
 */
final class PlayList {
    private final List<PlayItem> videos;
    private volatile int currentIndex = -1;

    public PlayList(List<? extends PlayerInfo> playerInfoList) {
        Assertions.checkNotNull(playerInfoList);
        List<PlayItem> playItems = new ArrayList<>();
        for (int i = 0; i < playerInfoList.size(); i++) {
            PlayItem playItem = new PlayItem(playerInfoList.get(i), i, i == playerInfoList.size() - 1);
            playItems.add(playItem);
        }
        this.videos = Collections.unmodifiableList(playItems);
    }

    public int size() {
        return this.videos.size();
    }

    @Nullable
    public PlayItem current() {
        // -1 means nothing is selected; any other out-of-range index throws from List.get.
        return this.currentIndex < 0 ? null : this.videos.get(this.currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public PlayItem get(int index) {
        return this.videos.get(index);
    }

    /**
     * @param videoId 精确视频id
     */
    @Nullable
    public PlayItem findByVideoId(String videoId) {
        for (PlayItem item : videos) {
            // Calling equals on videoId throws NullPointerException for a null argument, so
            // callers must pass a non-null id.
            if (videoId.equals(item.getVideoId())) {
                return item;
            }
        }
        return null;
    }

    public boolean isLast() {
        // With an empty list and no selection, -1 equals size - 1, so this returns true.
        return currentIndex == videos.size() - 1;
    }

    /**
     * 获取可播放的下一个视频
     *
     * @return 下一个有权限播放的视频，没有则为null
     */
    @Nullable
    public PlayItem nextPlayable() {
        // Null when nothing is selected, the current item is last, or the next item lacks a role
        // type; e.g. with 3 items and index 1, item 2 is returned only if hasRoleType() is true.
        return currentIndex < 0 || currentIndex >= videos.size() - 1 ? null
                : get(currentIndex + 1).hasRoleType() ? get(currentIndex + 1) : null;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlayList playList = (PlayList) o;
        return videos != null ? videos.equals(playList.videos) : playList.videos == null;
    }

    @Override
    public int hashCode() {
        return videos != null ? videos.hashCode() : 0;
    }
}
