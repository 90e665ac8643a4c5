/*
 * Task that asks the full-screen view to hide the system UI when it runs.
 */
package oblelio.android.cvplayer;

class RefreshRunnable implements Runnable {

    final FullScreenPlayerView view;

    RefreshRunnable(FullScreenPlayerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.hideSystemUi();
    }
}
