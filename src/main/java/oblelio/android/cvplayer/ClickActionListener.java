/*
 * Turns a play button's click action into one player command: RETRY reloads in place, RESTART
 * retries from the start, PAUSE pauses, and any other action plays. Each command only posts a
 * message through PlayerCommands, so its effect happens later on that handler's thread.
 */
package oblelio.android.cvplayer;

import oblelio.android.cvplayer.view.CVPlayButton;

class ClickActionListener implements CVPlayButton.OnClickActionListener {
    final PlayerCommands commands;
    final BasePlayerView playerView;

    ClickActionListener(BasePlayerView playerView, PlayerCommands commands) {
        this.playerView = playerView;
        this.commands = commands;
    }

    @Override
    public void onClickAction(CVPlayButton.ClickAction clickAction) {
        switch (clickAction) {
            case RETRY:
                // The boolean is the fromStart flag carried in the RETRY message.
                commands.retry(false);
                break;    // 处理重新加载
            case RESTART:
                commands.retry(true);
                break;    // 重新开始播放器
            case PAUSE:
                commands.pause();
                break;    // 点击暂停
            // Any action other than RETRY, RESTART or PAUSE falls through to play.
            default:
                commands.play();
        }
    }
}
