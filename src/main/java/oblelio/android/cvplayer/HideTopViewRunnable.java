/*
 * Sets the full-screen player's top container to GONE, which hides it and gives up its layout
 * space.
 */
package oblelio.android.cvplayer;

import android.view.View;

class HideTopViewRunnable implements Runnable {
    final FullScreenPlayerView view;

    HideTopViewRunnable(FullScreenPlayerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.topContainer.setVisibility(View.GONE);
    }
}
