/*
 * Sends each touch to the owner's TouchHelper; its result, true for every ACTION_DOWN, decides
 * whether the touch is consumed.
 */
package oblelio.android.cvplayer;

import android.view.MotionEvent;
import android.view.View;

class ViewTouchListener implements View.OnTouchListener {
    final BasePlayerView view;

    ViewTouchListener(BasePlayerView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return view.touchHelper.onTouchEvent(event);
    }
}
