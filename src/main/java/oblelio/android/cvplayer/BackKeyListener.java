/*
 * Routes the hardware back key to the full-screen player view, which decides whether the key
 * release is consumed.
 */
package oblelio.android.cvplayer;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final FullScreenPlayerView view;

    BackKeyListener(FullScreenPlayerView view) {
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of the back key reaches the view; the press and every other key return
        // false, so the system keeps handling them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return view.handleBackPressed();
            }
        }
        return false;
    }
}
