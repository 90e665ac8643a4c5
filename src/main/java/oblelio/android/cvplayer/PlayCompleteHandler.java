/*
 * Runs when playback finishes. It marks the current item complete and stamps its stop time. It
 * then picks one of two UI codes based on how long the item played and on the auto-play-next
 * setting, and tells the worker.
 */
package oblelio.android.cvplayer;

import android.os.Message;

import java.util.concurrent.TimeUnit;

class PlayCompleteHandler implements MessageCallback {
    final PlayerStateStore presenter;

    PlayCompleteHandler(PlayerStateStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 完成播放之后设置播放状态
        PlayItem playItem = presenter.getCurrentVideo();
        // Becomes true only when the item played for at least 50 seconds.
        boolean autoPlayNextUiState = false;
        if (playItem != null) {
            // 设置完成状态
            presenter.getCurrentVideo().setCompleted(true);
            presenter.getCurrentVideo().markStopPlayTime();
            presenter.getCurrentVideo().markPositionModified();

            // Example: a start of 1000 ms and a stop of 61000 ms give 60000, which is at least
            // 50000. If markStartPlayTime was never called, the start is 0 and the gap is the
            // whole clock value, which passes.
            long playTime = presenter.getCurrentVideo().getStopPlayTime() - presenter.getCurrentVideo().getStartPlayTime();
            if (playTime >= TimeUnit.SECONDS.toMillis(50)) {
                autoPlayNextUiState = true;
            }

        }

        // Code 8 needs both the 50-second play and the saved auto-play-next flag, which defaults
        // to true; any other case sends code 7.
        if (autoPlayNextUiState && PlayerSettings.isAutoPlayNext(presenter.context)) {
            presenter.sendUi(8, msg);
        } else {
            presenter.sendUi(7, msg);
        }
        // The worker always gets MSG_COMPLETE, whichever UI state was chosen and even with no
        // current item.
        presenter.sendWorker(PlayerEventDispatcher.MessageCodes.MSG_COMPLETE, msg);

        return true;
    }
}
