package oblelio.android.cvplayer;

import android.view.MotionEvent;

import oblelio.android.cvplayer.view.TouchDispatchLayout;

/**
 * A touch on the top bar keeps the controls shown for another while.
 */
class TopDispatchTouchListener implements TouchDispatchLayout.OnDispatchTouchEventListener {
    final BasePlayerView view;

    TopDispatchTouchListener(BasePlayerView view) {
        this.view = view;
    }

    @Override
    public void onDispatchTouchEvent(MotionEvent ev) {
        view.scheduleHideController();
    }
}
