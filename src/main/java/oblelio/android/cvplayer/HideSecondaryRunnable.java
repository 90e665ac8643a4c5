/*
 * Task that, when it runs, removes the lock button from layout by setting it to GONE.
 */
package oblelio.android.cvplayer;

import android.view.View;

class HideSecondaryRunnable implements Runnable {
    final FullScreenPlayerView view;

    HideSecondaryRunnable(FullScreenPlayerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.lockButton.setVisibility(View.GONE);
    }
}
