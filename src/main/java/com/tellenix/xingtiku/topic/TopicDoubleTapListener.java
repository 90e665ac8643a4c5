/*
 * Detects a double tap to dismiss the timer pause dialog, keeping the time of the previous touch
 * down in the dialog's startTime field.
 */
package com.tellenix.xingtiku.topic;

import android.view.MotionEvent;
import android.view.View;

class TopicDoubleTapListener implements View.OnTouchListener {
    final TimerPauseDialog popup;

    TopicDoubleTapListener(TimerPauseDialog popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A second touch within 800 ms dismisses the popup
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // A first tap, or one 800 ms or more after the last, only restarts the window;
            // returning false lets the view still handle the touch.
            if (popup.startTime == 0 || System.currentTimeMillis() - popup.startTime >= 800) {
                popup.startTime = System.currentTimeMillis();
            } else {
                popup.dismiss();
            }
        }
        return false;
    }
}
