/*
 * For each progress message, stores the Long in message.obj as the current item's position, marks
 * the position as modified, forwards the message to UI code 13 and to the worker, and then checks
 * the watch limit. When there is no current video, the message is dropped but still reported as
 * handled.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class PlaybackProgressHandler implements MessageCallback {
    final PlayerStateStore target;
    PlaybackProgressHandler(PlayerStateStore target) { this.target = target; }
    @Override
    public boolean handleMessage(Message message) {
        if (target.getCurrentVideo() != null) {
            PlayItem video = target.getCurrentVideo();
            // The message's obj must be a Long; any other type fails the cast here.
            video.setCurrentPosition(((Long) message.obj).longValue());
            video.markPositionModified();
            target.sendUi(13, message);
            target.sendWorker(PlayerEventDispatcher.MessageCodes.MSG_PLAY_PROGRESS, message);
            checkLimitWatch(message);
        }
        return true;
    }

    /**
     * Only role type 1 is limited. At or past the limit, PAUSE and UI 21 fire on every later update
     * too.
     */
    private void checkLimitWatch(Message message) {
        // Example: for role type 1 with a limit of 60000, a position of 59999 does nothing, while
        // 60000 sends PAUSE to the engine and UI code 21.
        if (target.getCurrentVideo() != null
                && target.getCurrentVideo().getRoleType() == 1
                && target.getCurrentVideo().getCurrentPosition()
                >= target.getCurrentVideo().getLimitWatchPosition()) {
            target.dispatchToEngine(MediaPlayerCore.WorkerMessages.PAUSE, message);
            target.sendUi(21, message);
        }
    }
}
