/*
 * Handler callback that keeps the item currently loading or playing and turns player messages into
 * calls on three listener lists: loading, video and progress. MSG_PLAY_ITEM sets the current item,
 * and later progress and complete messages report against it. Each list is created on first add as
 * a synchronized list, and each notify loop walks a copy, so listeners may add or remove
 * themselves during a callback.
 */
package oblelio.android.cvplayer;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlayerEventDispatcher implements Handler.Callback {
    /**
     * Null until the first MSG_PLAY_ITEM; while it is null, the progress and complete cases skip
     * their calls.
     */
    private PlayItem current;// 当前正在播放或者准备播放的播放项

    private List<LoadingListener> loadingListeners;
    private List<VideoListener> videoListeners;
    private List<ProgressListener> progressListeners;


    void notifyLoading(int position, String videoId) {

        if (loadingListeners != null) {
            // Copying first avoids a ConcurrentModificationException if a listener changes the
            // list while being notified; a list never created means no calls.
            for (LoadingListener loadingListener : new ArrayList<LoadingListener>(loadingListeners)) {
                loadingListener.onLoading(position, videoId);
            }
        }
    }

    void notifyVideoStart(String videoId) {
        if (videoListeners != null) {
            for (VideoListener videoListener : new ArrayList<VideoListener>(videoListeners)) {
                videoListener.onVideoStart(videoId);
            }
        }
    }

    void notifyVideoPosition(String videoId, long position) {
        if (videoListeners != null) {
            for (VideoListener videoListener : new ArrayList<VideoListener>(videoListeners)) {
                videoListener.onVideoPosition(videoId, position);
            }
        }
    }

    void notifyProgress(String videoId, long position, long duration) {
        if (progressListeners != null) {
            for (ProgressListener progressListener : new ArrayList<ProgressListener>(progressListeners)) {
                progressListener.onProgress(videoId, position, duration);
            }
        }
    }

    void notifyComplete(String videoId, String errorMessage) {
        if (videoListeners != null) {
            for (VideoListener videoListener : new ArrayList<VideoListener>(videoListeners)) {
                videoListener.onComplete(videoId, errorMessage);
            }
        }
    }

    /**
     * The list is made lazily; adding the same listener twice makes it receive each event twice.
     */
    public void addLoadingListener(@NonNull LoadingListener loadingListener) {
        if (loadingListeners == null) {
            loadingListeners = Collections.synchronizedList(new ArrayList<LoadingListener>());
        }
        this.loadingListeners.add(loadingListener);
    }

    public void addVideoListener(VideoListener videoListener) {
        if (videoListeners == null) {
            videoListeners = Collections.synchronizedList(new ArrayList<VideoListener>());
        }
        this.videoListeners.add(videoListener);
    }

    public void addProgressListener(ProgressListener progressListener) {
        if (progressListeners == null) {
            progressListeners = Collections.synchronizedList(new ArrayList<ProgressListener>());
        }
        this.progressListeners.add(progressListener);
    }

    /**
     * Removing a listener that was never added, or removing before any add, changes nothing;
     * remove takes out only one occurrence of a duplicate.
     */
    public void removeLoadingListener(@NonNull LoadingListener loadingListener) {
        if (loadingListeners != null) {
            this.loadingListeners.remove(loadingListener);
        }
    }

    public void removeVideoListener(VideoListener videoListener) {
        if (videoListeners != null) {
            this.videoListeners.remove(videoListener);
        }

    }

    public void removeProgressListener(ProgressListener progressListener) {
        if (progressListeners != null) {
            this.progressListeners.remove(progressListener);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            /**
             * 播放某视频，但并没有开始播放
             */
            case MessageCodes.MSG_PLAY_ITEM: {
                // msg.obj must be a PlayItem; it becomes the current item before any listener
                // hears of it.
                this.current = (PlayItem) msg.obj;
                // 通知加载中
                notifyVideoPosition(current.getVideoId(), current.getCurrentPosition());
                notifyLoading(current.index, current.getVideoId());
                break;
            }

            /**
             * 正式开始播放
             */
            case MessageCodes.MSG_PROGRESS: {
                if (current != null) {
                    notifyVideoStart(current.getVideoId());
                }
                break;
            }
            case MessageCodes.MSG_PLAY_PROGRESS: {
                if (current != null) {
                    // msg.obj must be a Long holding the position; the duration comes from the
                    // current item, not from the message.
                    notifyProgress(current.getVideoId(), (long) msg.obj, current.getDuration());
                }
                break;
            }
            case MessageCodes.MSG_COMPLETE: {
                if (current != null) {
                    // Completion is always reported with a null error message.
                    notifyComplete(current.getVideoId(), null);
                }
                break;
            }
        }
        // Every message is reported handled, including codes with no case here, such as MSG_PAUSE
        // and MSG_START.
        return true;
    }

    public interface MessageCodes {
        /**
         * Values: MSG_PLAY_ITEM 100, MSG_PAUSE 101, MSG_START 102, MSG_PROGRESS 103,
         * MSG_PLAY_PROGRESS 106, MSG_COMPLETE 107; 104 and 105 are left unnamed here.
         */
        int MSG_PLAY_ITEM = 100;
        int MSG_PAUSE = MSG_PLAY_ITEM + 1;
        int MSG_START = MSG_PAUSE + 1;
        int MSG_PROGRESS = MSG_START + 1;
        int MSG_PLAY_PROGRESS = MSG_PROGRESS + 3;
        int MSG_COMPLETE = MSG_PLAY_PROGRESS + 1;
    }

    public interface LoadingListener {
        void onLoading(int position, String videoId);
    }

    public interface VideoListener {
        void onVideoStart(String videoId);

        void onVideoPosition(String videoId, long position);

        void onComplete(String videoId, @Nullable String errorMessage);
    }

    public interface ProgressListener {
        void onProgress(String videoId, long position, long duration);
    }
}
