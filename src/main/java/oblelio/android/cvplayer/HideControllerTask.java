/*
 * Runnable that hides the controller view of the given player view when it runs.
 */
package oblelio.android.cvplayer;

class HideControllerTask implements Runnable {
    final BasePlayerView playerView;

    HideControllerTask(BasePlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void run() {
        playerView.setControllerViewVisible(false);
    }
}
