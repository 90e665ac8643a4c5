/* Stand-in for ExoPlayer 2.10/2.11 (not served by the registry): only what the app calls. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A plain player: prepare() loads the media source through its data source on a loading thread
 * (BUFFERING), then reports READY with the duration found; while READY and playWhenReady the
 * position advances with the clock times the speed, and at the duration the state turns ENDED.
 * Nothing is decoded or rendered. Listeners are called on the thread that created the player.
 */
public class SimpleExoPlayer implements Player {
    private final Handler handler;
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();
    private final Runnable endCheck = this::updateState;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f);
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long duration = -9223372036854775807L; // C.TIME_UNSET
    private long basePosition;
    private long baseRealtime;
    private int generation;
    private Surface surface;
    private SurfaceHolder surfaceHolder;

    SimpleExoPlayer(Context context) {
        handler = new Handler();
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    /**
     * Unlike ExoPlayer, which loads media in chunks as playback goes on and decodes it, this reads
     * the whole source into memory on one thread before turning READY, and decodes nothing.
     */
    public void prepare(MediaSource mediaSource) {
        final int prepared = ++generation;
        basePosition = 0;
        duration = -9223372036854775807L;
        setState(STATE_BUFFERING);
        final BaseMediaSource source = (BaseMediaSource) mediaSource;
        new Thread(() -> {
            try {
                long loadedDuration = source.load();
                handler.post(() -> {
                    if (prepared != generation) return;
                    duration = loadedDuration;
                    baseRealtime = SystemClock.elapsedRealtime();
                    setState(STATE_READY);
                    updateState();
                });
            } catch (IOException | RuntimeException e) {
                handler.post(() -> {
                    if (prepared != generation) return;
                    // Any RuntimeException from loading is also reported as a source error wrapped
                    // in an IOException, where ExoPlayer would report an unexpected-type error.
                    ExoPlaybackException error = ExoPlaybackException.createForSource(
                            e instanceof IOException ? (IOException) e : new IOException(e));
                    setState(STATE_IDLE);
                    for (Player.EventListener l : listeners) l.onPlayerError(error);
                    for (AnalyticsListener l : analyticsListeners) l.onPlayerError(eventTime(), error);
                });
            }
        }, "ExoPlayer:Loader").start();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        basePosition = getCurrentPosition();
        baseRealtime = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        notifyState();
        updateState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * No position discontinuity or seek-processed event is sent here, and a seek never passes
     * through BUFFERING, unlike ExoPlayer.
     */
    public void seekTo(long positionMs) {
        basePosition = duration > 0 ? Math.min(Math.max(positionMs, 0), duration) : Math.max(positionMs, 0);
        baseRealtime = SystemClock.elapsedRealtime();
        if (state == STATE_ENDED && basePosition < duration) {
            setState(STATE_READY);
        }
        updateState();
    }

    /**
     * Listeners hear nothing of the new parameters here, whereas ExoPlayer calls
     * onPlaybackParametersChanged.
     */
    public void setPlaybackParameters(PlaybackParameters parameters) {
        basePosition = getCurrentPosition();
        baseRealtime = SystemClock.elapsedRealtime();
        playbackParameters = parameters;
        updateState();
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public long getCurrentPosition() {
        if (state != STATE_READY || !playWhenReady) {
            return basePosition;
        }
        long position = basePosition + (long) ((SystemClock.elapsedRealtime() - baseRealtime) * playbackParameters.speed);
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public long getDuration() {
        return duration;
    }

    public int getPlaybackState() {
        return state;
    }

    /** The whole source is loaded before READY. */
    public int getBufferedPercentage() {
        // Always 100 or 0 here, where ExoPlayer computes the percentage from the position buffered
        // so far.
        return state == STATE_READY || state == STATE_ENDED ? 100 : 0;
    }

    public void stop() {
        generation++;
        basePosition = getCurrentPosition();
        handler.removeCallbacks(endCheck);
        setState(STATE_IDLE);
    }

    public void release() {
        stop();
        listeners.clear();
        analyticsListeners.clear();
        surface = null;
        surfaceHolder = null;
    }

    public void clearVideoSurface(Surface surface) {
        if (surface != null && surface == this.surface) this.surface = null;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void clearVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        if (surfaceHolder != null && surfaceHolder == this.surfaceHolder) this.surfaceHolder = null;
    }

    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    /** Turns READY into ENDED at the duration, and schedules that check while playing. */
    private void updateState() {
        handler.removeCallbacks(endCheck);
        if (state != STATE_READY || duration <= 0) return;
        long position = getCurrentPosition();
        if (position >= duration) {
            basePosition = duration;
            setState(STATE_ENDED);
        } else if (playWhenReady) {
            handler.postDelayed(endCheck, Math.max(1, (long) ((duration - position) / playbackParameters.speed)));
        }
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        notifyState();
    }

    private void notifyState() {
        for (Player.EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
        for (AnalyticsListener l : analyticsListeners) l.onPlayerStateChanged(eventTime(), playWhenReady, state);
    }

    private AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), getCurrentPosition());
    }
}
