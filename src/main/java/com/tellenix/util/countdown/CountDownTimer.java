package com.tellenix.util.countdown;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Counts down on a "get code" button: while running the button is disabled and shows the seconds
 * left ("35s"); at the end it shows the again-text ("重新获取"), is enabled again and the callback
 * hears of it. {@link #cancel()} stops it the same way, without the callback.
 */
public class CountDownTimer {
    private final TextView view;
    private final String againText;
    private final int seconds;
    private final int step;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private OnCountdownFinishListener callback;
    private int left;

    public CountDownTimer(TextView view, String againText, int seconds, int step) {
        this.view = view;
        this.againText = againText;
        this.seconds = seconds;
        this.step = step;
    }

    public void setCallback(OnCountdownFinishListener callback) {
        this.callback = callback;
    }

    public void start() {
        handler.removeCallbacks(tick);
        left = seconds;
        view.setEnabled(false);
        view.setText(left + "s");
        handler.postDelayed(tick, step * 1000L);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        reset();
    }

    private void tick() {
        left -= step;
        if (left > 0) {
            view.setText(left + "s");
            handler.postDelayed(tick, step * 1000L);
            return;
        }
        reset();
        if (callback != null) {
            callback.onCountdownFinish();
        }
    }

    private void reset() {
        view.setText(againText);
        view.setEnabled(true);
    }

    public interface OnCountdownFinishListener {
        void onCountdownFinish();
    }

    /** The same listener for callers that name the callback onFinish. */
    public interface OnFinishListener extends OnCountdownFinishListener {
        void onFinish();

        @Override
        default void onCountdownFinish() {
            onFinish();
        }
    }
}
