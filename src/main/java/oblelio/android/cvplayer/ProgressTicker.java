/*
 * Periodic task that reports playback state to the UI and advances documents. It works only while
 * the player is playing and ready with a positive position and duration, and it always reschedules
 * itself.
 */
package oblelio.android.cvplayer;

import com.google.android.exoplayer2.Player;

class ProgressTicker implements Runnable {

    final MediaPlayerCore core;

    ProgressTicker(MediaPlayerCore coreRunnable) {
        this.core = coreRunnable;
    }

    @Override
    public void run() {
        // Reads the player without a null check, so the ticker must run only while the core's
        // player exists.
        long position = core.player.getCurrentPosition();
        long duration = core.player.getDuration();

        if (core.player.getPlayWhenReady()
                && core.player.getPlaybackState() == Player.STATE_READY
                && position > 0 && duration > 0) {
            // 刷新播放进度
            core.uiHandler.obtainMessage(MediaPlayerCore.UiMessages.PROGRESS, position).sendToTarget();
            // 非点播时按当前进度(秒)更新文档
            if (!core.playItem.mediaSourceType.vod) {
                // Dividing by 1000 truncates to whole seconds; 12999 ms gives second 12. Both the
                // loader and the updater get the same second.
                core.docLoader.updatePosition(position / 1000);
                core.docUpdater.update(position / 1000, core.docSelectListener);
            }
            // 刷新缓冲进度
            core.uiHandler.obtainMessage(MediaPlayerCore.UiMessages.BUFFERED_PERCENTAGE, core.player.getBufferedPercentage(), 0).sendToTarget();

            // Sent on every qualifying tick, even when the cue has not changed.
            core.uiHandler.obtainMessage(MediaPlayerCore.UiMessages.SUBTITLE_CHANGED, core.playerStore.getSubtitleAt(position)).sendToTarget();
        }

        // Rescheduled even when nothing was reported, so it keeps polling while paused; only
        // removing the handler's callbacks ends it.
        core.handler.postDelayed(this, core.getTickInterval());
    }
}
