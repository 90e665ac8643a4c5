package oblelio.android.cvplayer;

/**
 * Holds the core, command and state store objects of one player; the play queue is fetched from
 * the state store on every call.
 */
public final class PlayerContext {
    private final static String TAG = "PlayerContext";

    private final PlayerCore core;
    private final PlayerCommands controller;
    private final PlayerStateStore presenter;

    public PlayerContext(PlayerCore controller, PlayerCommands CVPlayerImpl, PlayerStateStore playerStateBuilder) {
        core = controller;
        this.controller = CVPlayerImpl;
        this.presenter = playerStateBuilder;
    }

    public PlayerCore getCore() {
        return core;
    }

    public void attachView(IPlayerView playerView) {
        core.attachView(this, playerView);
    }

    public PlayList getPlayItemQueue() {
        return presenter.getPlaylist();
    }

    public PlayerCommands getController() {
        return controller;
    }
}
