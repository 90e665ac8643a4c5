/*
 * Touch listener that consumes every touch without acting on it, so touches stop at the view it is
 * set on.
 */
package oblelio.android.cvplayer;

import android.view.MotionEvent;
import android.view.View;

class ControlTouchListener implements View.OnTouchListener {
    final FullScreenPlayerView view;

    ControlTouchListener(FullScreenPlayerView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
