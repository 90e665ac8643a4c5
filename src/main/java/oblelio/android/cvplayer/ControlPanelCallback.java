/*
 * Routes the control panel's reload and retry requests to the player commands.
 */
package oblelio.android.cvplayer;

class ControlPanelCallback implements ControlPanel.Listener {

    final BasePlayerView playerView;

    final PlayerContext playerContext;

    final PlayerCommands playerCommands;

    ControlPanelCallback(BasePlayerView playerView, PlayerCommands playerCommands,
                         PlayerContext playerContext) {
        this.playerView = playerView;
        this.playerCommands = playerCommands;
        this.playerContext = playerContext;
    }

    @Override
    public void onReload() {
        // When the queue has no current item, nothing is reloaded. Otherwise that item's index is
        // loaded again, with false as the second argument.
        PlayItem playItem = playerContext.getPlayItemQueue().current();
        if (playItem != null) {
            playerCommands.loadVideo(playItem.index, false);
        }
    }

    @Override
    public void onRetry(boolean fromStart) {
        this.playerCommands.retry(fromStart);
    }
}
