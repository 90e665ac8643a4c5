/*
 * Shows a running elapsed-time counter as text in a TextView, stepping once per second through a
 * self-reposting Runnable. Ticking runs only while start() has been called, the window is visible
 * and the view is shown. refreshRunning() re-checks these three conditions on every change and
 * starts or cancels the Runnable. Tapping a running timer stops it and opens a pause dialog, and
 * dismissing that dialog calls start() again. Each tick reports the new total to an optional
 * listener.
 */
package com.tellenix.xingtiku.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 试题已用时间显示。
 */
@SuppressLint("AppCompatCustomView")
public final class TopicTimer extends TextView {

    /**
     * Total counted time in milliseconds. It only grows by whole seconds through tick() or is
     * replaced by setElapsedMillis().
     */
    private long elapsedMillis = 0L;
    private boolean started;
    private boolean windowVisible;
    /**
     * True while a tick is scheduled. The click listener reads it to decide whether a tap should
     * pause the timer.
     */
    boolean running;
    private TimerRunningListener runningListener;

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };
    TimerPauseDialog dialog;

    public TopicTimer(Context context) {
        this(context, null);
    }

    public TopicTimer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless the timer is ticking, so a stopped timer never opens the
                // dialog.
                if (running) {
                    stop();
                    if (dialog == null) {
                        // The dialog is created once and reused. Its dismiss listener is set again
                        // on every pause, and each dismissal calls start().
                        dialog = new TimerPauseDialog(getContext(), "已暂停");
                    }
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            start();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Adds a second before displaying, so the first tick after resuming shows one second more
     * straight away. For example, 5000 ms becomes 6000 ms and shows 00:06. The tick then posts
     * itself again one second later.
     */
    final void tick() {
        elapsedMillis += 1000L;
        setText(DateUtils.formatElapsedTime(elapsedMillis / 1000L));
        if (runningListener != null) {
            runningListener.onElapsed(elapsedMillis);
        }
        postDelayed(tickRunnable, 1000);
    }


    private void refreshRunning() {
        // All three conditions must hold. Stopping removes the pending Runnable, so tick() is not
        // posted twice.
        boolean shouldRun = windowVisible && started && isShown();
        if (shouldRun != running) {
            if (shouldRun) {
                tick();
            } else {
                removeCallbacks(tickRunnable);
            }
            running = shouldRun;
        }
    }

    public void start() {
        started = true;
        refreshRunning();
    }

    public void stop() {
        started = false;
        refreshRunning();
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // windowVisible is cleared before the dialog is dismissed, so a start() from its dismiss
        // listener leaves the timer stopped.
        windowVisible = false;
        refreshRunning();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        refreshRunning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisible = visibility == VISIBLE;
        refreshRunning();
    }

    /**
     * Replaces the total and redraws it immediately. For example, 65000 ms shows 01:05. Ticking
     * continues from the new value if the timer is running.
     */
    public void setElapsedMillis(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
        setText(DateUtils.formatElapsedTime(elapsedMillis / 1000L));
        refreshRunning();
    }

    public void setTimerRunningListener(TimerRunningListener runningListener) {
        this.runningListener = runningListener;
    }

    public interface TimerRunningListener {
        void onElapsed(long millis);
    }
}
