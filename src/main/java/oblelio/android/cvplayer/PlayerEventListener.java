/*
 * Translates ExoPlayer callbacks into UI messages: READY with the duration once per preparation,
 * PLAYING_CHANGED on every state change, ENDED, and ERROR with a code and text in the bundle. The
 * prepared flag keeps READY from being resent on repeated ready callbacks until buffering or idle
 * resets it. The progress ticker is restarted at ready and removed at the end and on error.
 */
package oblelio.android.cvplayer;

import android.os.Bundle;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import video.player.PlaybackException;

/**
 * Reports the player's state to the state store: the duration once the media is ready (and starts
 * the progress ticker), playing or not, the end, and errors.
 */
class PlayerEventListener implements Player.EventListener {
    final MediaPlayerCore core;
    private boolean prepared;

    PlayerEventListener(MediaPlayerCore core) {
        this.core = core;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_READY && !prepared) {
            prepared = true;
            core.uiHandler.obtainMessage(MediaPlayerCore.UiMessages.READY, core.player.getDuration()).sendToTarget();
            // Removing before posting keeps at most one ticker queued.
            core.handler.removeCallbacks(core.progressTicker);
            core.handler.post(core.progressTicker);
        } else if (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_IDLE) {
            prepared = false;
        }
        core.uiHandler.obtainMessage(MediaPlayerCore.UiMessages.PLAYING_CHANGED,
                playWhenReady && playbackState == Player.STATE_READY).sendToTarget();
        if (playbackState == Player.STATE_ENDED) {
            core.handler.removeCallbacks(core.progressTicker);
            core.uiHandler.obtainMessage(MediaPlayerCore.UiMessages.ENDED).sendToTarget();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        core.handler.removeCallbacks(core.progressTicker);
        Throwable cause = error.getCause();
        Message msg = core.uiHandler.obtainMessage(MediaPlayerCore.UiMessages.ERROR);
        Bundle data = msg.getData();
        // Uses the loader's own code when the cause is a PlaybackException, otherwise the
        // ExoPlayer error type.
        data.putInt("error_code", cause instanceof PlaybackException ? ((PlaybackException) cause).errorCode : error.type);
        // the loader's message (e.g. 视频状态异常) rather than the wrapper's
        Throwable reason = cause instanceof PlaybackException && cause.getCause() != null ? cause.getCause() : cause;
        data.putString("message", reason != null ? reason.getMessage() : null);
        msg.sendToTarget();
    }
}
