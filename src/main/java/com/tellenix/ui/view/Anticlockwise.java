/*
 * Uses Chronometer's own count-down mode, with the base set to the moment the time runs out, so
 * the time shown is the base minus now. The caller sets the time left and then calls start(). On
 * each tick the clock checks the time left, and at zero it stops, fixes the text at 00:00 and
 * tells the listener.
 */
package com.tellenix.ui.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * A chronometer that counts down the time left (mm:ss) and stops at zero, telling its listener.
 */
public class Anticlockwise extends Chronometer {
    private OnTimeAntiRunningListener onTimeAntiRunningListener;

    public Anticlockwise(Context context) {
        this(context, null);
    }

    public Anticlockwise(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCountDown(true);
        setOnChronometerTickListener(chronometer -> {
            // This check is installed as the tick listener, so a caller's own
            // setOnChronometerTickListener would replace it.
            if (getLeftMilliSeconds() <= 0) {
                stop();
                setText("00:00");
                if (onTimeAntiRunningListener != null) {
                    onTimeAntiRunningListener.onTimeComplete();
                }
            }
        });
    }

    public void setLeftMilliSeconds(long leftMilliSeconds) {
        // A negative value counts as zero, so the first tick ends the count.
        setBase(SystemClock.elapsedRealtime() + Math.max(0, leftMilliSeconds));
    }

    public long getLeftMilliSeconds() {
        return getBase() - SystemClock.elapsedRealtime();
    }

    public void setOnTimeAntiRunningListener(OnTimeAntiRunningListener listener) {
        this.onTimeAntiRunningListener = listener;
    }

    public interface OnTimeAntiRunningListener {
        /** The time has run out. */
        void onTimeComplete();
    }
}
