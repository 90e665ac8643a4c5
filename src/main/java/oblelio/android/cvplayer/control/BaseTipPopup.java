/*
 * Popup with a transparent background, sized to its content. One main-thread handler holds the
 * pending dismiss task, so at most one dismiss timer is pending at a time.
 */
package oblelio.android.cvplayer.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the small tips (brightness, volume, seek, toast): the subclass builds the content, and
 * scheduleDismiss() dismisses the tip after its duration.
 */
public abstract class BaseTipPopup extends PopupWindow {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = this::dismiss;
    private int duration;

    public BaseTipPopup(Context context) {
        super(context);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // createContentView runs inside this constructor, before any subclass constructor body, so
        // it must not rely on fields the subclass sets there.
        setContentView(createContentView());
    }

    protected abstract View createContentView();

    public Context getContext() {
        return context;
    }

    public void setDuration(int durationMs) {
        this.duration = durationMs;
    }

    public void scheduleDismiss() {
        handler.removeCallbacks(dismissTask);
        // The duration defaults to 0, so without setDuration the tip closes on the next loop pass;
        // calling again restarts the timer.
        handler.postDelayed(dismissTask, duration);
    }

    @Override
    public void dismiss() {
        // Clears the timer, so an early dismiss leaves no stale task.
        handler.removeCallbacks(dismissTask);
        super.dismiss();
    }
}
