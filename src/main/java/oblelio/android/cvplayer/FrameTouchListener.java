/*
 * Touch listener that consumes every touch on the view it guards without acting on it, so touches
 * go no further.
 */
package oblelio.android.cvplayer;

import android.view.MotionEvent;
import android.view.View;

class FrameTouchListener implements View.OnTouchListener {
    final FullScreenPlayerView view;

    FrameTouchListener(FullScreenPlayerView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
