/*
 * Toggles the full-screen view's lock: locking hides the controllers and unlocking shows them.
 */
package oblelio.android.cvplayer;

import android.view.View;

class LockClickListener implements View.OnClickListener {
    final FullScreenPlayerView view;

    LockClickListener(FullScreenPlayerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The state is read before it is flipped on the last line, so a locked view shows its
        // controls and then becomes unlocked.
        if (this.view.isLocked()) {
            this.view.showControllers();
        } else {
            this.view.hideControllers();
        }
        this.view.setLocked(!this.view.isLocked());
    }

}
