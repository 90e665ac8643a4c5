package oblelio.android.cvplayer;

import android.view.MotionEvent;

import oblelio.android.cvplayer.view.TouchDispatchLayout;

/**
 * A touch on the bottom bar keeps the controls shown for another while.
 */
class BottomDispatchTouchListener implements TouchDispatchLayout.OnDispatchTouchEventListener {
    final BasePlayerView view;

    BottomDispatchTouchListener(BasePlayerView view) {
        this.view = view;
    }

    @Override
    public void onDispatchTouchEvent(MotionEvent ev) {
        view.scheduleHideController();
    }
}
