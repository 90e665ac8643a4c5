/*
 * Task that, when it runs, removes the player's bottom control container from layout by setting it
 * to GONE.
 */
package oblelio.android.cvplayer;

import android.view.View;

class HideViewRunnable implements Runnable {
    final FullScreenPlayerView view;

    HideViewRunnable(FullScreenPlayerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.bottomContainer.setVisibility(View.GONE);
    }
}
