// Stand-in for the CC live SDK's player (com.bokecc.sdk.mobile.live.DWLivePlayer). It decodes nothing:
// DWLive prepares it when the room is living, and it reports "prepared" on the main thread and keeps a
// playing flag, so the live room runs without a media engine.
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DWLivePlayer implements IMediaPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private Surface surface;
    private volatile boolean playing;

    public DWLivePlayer(Context context) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    /** No frames are decoded, so there is no video size to report. */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** Called by DWLive when the room's stream is on. */
    void prepareAsync() {
        mainHandler.post(() -> {
            if (preparedListener != null) {
                preparedListener.onPrepared(this);
            }
        });
    }

    public void start() {
        playing = surface != null;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
        surface = null;
        preparedListener = null;
    }

    public boolean isPlaying() {
        return playing;
    }
}
