/*
 * Runnable that sets the loading view to GONE, so it is hidden and takes no layout space.
 */
package oblelio.android.cvplayer;

import android.view.View;

class HideLoadingTask implements Runnable {
    final BasePlayerView playerView;

    HideLoadingTask(BasePlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void run() {
        playerView.loadingView.setVisibility(View.GONE);
    }
}
