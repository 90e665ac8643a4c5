/*
 * Groups the player core, the command interface and the state store of one player, so views and
 * listeners reach all three through a single object.
 */
package oblelio.android.cvplayer;

public final class PlayerContext {
    private final static String TAG = "PlayerContext";

    private final PlayerCore core;
    private final PlayerCommands commands;
    private final PlayerStateStore store;

    public PlayerContext(PlayerCore core, PlayerCommands commands, PlayerStateStore store) {
        this.core = core;
        this.commands = commands;
        this.store = store;
    }

    public PlayerCore getCore() {
        return core;
    }

    public void attachView(IPlayerView playerView) {
        // The core receives this context together with the view.
        core.attachView(this, playerView);
    }

    public PlayList getPlayItemQueue() {
        // The play list comes from the state store, not from the core.
        return store.getPlaylist();
    }

    public PlayerCommands getController() {
        return commands;
    }
}
