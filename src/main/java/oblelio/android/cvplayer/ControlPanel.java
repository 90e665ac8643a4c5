/*
 * A translucent FrameLayout with a centered column holding the text and a MenuController's two
 * buttons. Every prompt goes through showMessage, which first cancels any countdown, then sets the
 * text and binds up to two PanelMenuItems; reset clears it all and hides the panel. Button clicks
 * reach the host through Listener, and shows and resets through OnVisibleListener. The next-video
 * countdown is a ValueAnimator kept in animator, so a new message or reset can stop it.
 */
package oblelio.android.cvplayer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The layer over the video that shows a message with up to two menu buttons: errors, "cannot
 * play", the end of a trial (buy / replay), the end of a video, the countdown to the next one.
 */
public class ControlPanel extends FrameLayout {
    final TextView textView;
    final MenuController controller;
    /**
     * The running countdown, or null; cancelAnimation clears it.
     */
    Animator animator;
    private OnVisibleListener onVisibleListener;
    private Listener listener;

    public ControlPanel(Context context) {
        super(context);
        // Alpha 0xB0 over black dims the video; being clickable keeps taps on the panel from
        // reaching the views beneath.
        setBackgroundColor(0xB0000000);
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        box.addView(textView);
        controller = new MenuController(context);
        box.addView(controller.menu);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnVisibleListener(OnVisibleListener onVisibleListener) {
        this.onVisibleListener = onVisibleListener;
    }

    public void setOnFunctionClickListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onVisible is called on every show, even if the panel is already visible; hiding calls
     * nothing.
     */
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
        if (visible && onVisibleListener != null) {
            onVisibleListener.onVisible();
        }
    }

    public void reset() {
        // A running countdown is stopped before the text and buttons are cleared. onReset is
        // called even when the panel was already hidden.
        cancelAnimation();
        textView.setText(null);
        controller.reset();
        setVisible(false);
        if (onVisibleListener != null) {
            onVisibleListener.onReset();
        }
    }

    public void showMessage(String message, @Nullable PanelMenuItem left, @Nullable PanelMenuItem right) {
        cancelAnimation();
        textView.setText(message);
        controller.setItems(left, right);
        setVisible(true);
    }

    public void showError(@Nullable PlayItem playItem, int errorCode, String message) {
        // The code is appended in brackets; for example, the message "Network error" with code 3
        // gives "Network error(3)". The retry button leads to listener.onReload.
        showMessage(message + "(" + errorCode + ")", new ReloadMenuItem(getContext().getString(R.string.cv_retry)), null);
    }

    public void showReplayPrompt() {
        showMessage(getContext().getString(R.string.cv_play_complete), new RestartMenuItem(getContext().getString(R.string.cv_replay)), null);
    }

    public void showNextPrompt() {
        // Uses the same replay button as the end-of-play prompt.
        showMessage(getContext().getString(R.string.cv_play_next_prompt), new RestartMenuItem(getContext().getString(R.string.cv_replay)), null);
    }

    public void showPlayComplete() {
        showReplayPrompt();
    }

    /** Counts down to the next video; cancel keeps the panel, the end hides it. */
    public void showPlayNext(String title) {
        showMessage(title, new HideMenuItem(this, getContext().getString(android.R.string.cancel)), null);
        // Runs from 0 to the delay in ms over that many ms, so the animated value is the elapsed
        // time.
        ValueAnimator countdown = ValueAnimator.ofInt(0, BasePlayerView.AUTO_SKIP_DELAY_MS);
        countdown.setDuration(BasePlayerView.AUTO_SKIP_DELAY_MS);
        countdown.addUpdateListener(new AnimatedTextUpdater(this, title));
        countdown.addListener(new HideViewAnimatorListener(this));
        // Stored only once built; showMessage above has already cancelled any earlier countdown.
        animator = countdown;
        countdown.start();
    }

    public void cancelAnimation() {
        if (animator != null) {
            // The field is cleared and the listeners removed before cancel, so cancelling delivers
            // no cancel or end callbacks to them.
            Animator running = animator;
            animator = null;
            running.removeAllListeners();
            running.cancel();
        }
    }

    public void hideMenu() {
        controller.setMenuVisible(false);
    }

    static CharSequence formatAnimatedText(ControlPanel panel, int elapsed, String text) {
        // Remaining whole seconds, rounded up; for example, with a delay of 5000 ms and 3200 ms
        // elapsed, (1800 + 999) / 1000 gives 2. At the full delay it gives 0.
        long seconds = (BasePlayerView.AUTO_SKIP_DELAY_MS - elapsed + 999) / 1000;
        return panel.getContext().getString(R.string.cv_play_next_countdown, seconds, text);
    }

    /** The menu buttons under the message. */
    static final class MenuController {
        final LinearLayout menu;
        private final Button left;
        private final Button right;

        MenuController(Context context) {
            menu = new LinearLayout(context);
            left = new Button(context);
            right = new Button(context);
            menu.addView(left);
            menu.addView(right);
            reset();
        }

        void setItems(@Nullable PanelMenuItem leftItem, @Nullable PanelMenuItem rightItem) {
            bind(left, leftItem);
            bind(right, rightItem);
            // The button row is hidden when both items are null.
            setMenuVisible(leftItem != null || rightItem != null);
        }

        private static void bind(Button button, @Nullable PanelMenuItem item) {
            // A null item hides its button and also clears the old click listener, because the
            // item itself is the listener.
            button.setVisibility(item == null ? GONE : VISIBLE);
            button.setText(item == null ? null : item.label);
            button.setOnClickListener(item);
        }

        void setMenuVisible(boolean visible) {
            menu.setVisibility(visible ? VISIBLE : GONE);
        }

        /**
         * Also run by the constructor, so both buttons start hidden.
         */
        void reset() {
            setItems(null, null);
        }
    }

    /**
     * A label plus a click action; the item itself becomes the button's click listener.
     */
    public abstract static class PanelMenuItem implements View.OnClickListener {
        final CharSequence label;

        public PanelMenuItem(CharSequence label) {
            this.label = label;
        }
    }

    /**
     * An inner class, so the click reads the panel's listener at click time; with no listener set,
     * the click does nothing.
     */
    final class ReloadMenuItem extends PanelMenuItem {
        ReloadMenuItem(CharSequence label) {
            super(label);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onReload();
        }
    }

    final class RestartMenuItem extends PanelMenuItem {
        RestartMenuItem(CharSequence label) {
            super(label);
        }

        @Override
        public void onClick(View v) {
            // true asks to play again from the start.
            if (listener != null) listener.onRetry(true);
        }
    }

    public interface Listener {
        void onReload();

        /**
         * RestartMenuItem always passes true.
         */
        void onRetry(boolean fromStart);
    }

    public interface OnVisibleListener {
        void onVisible();

        void onReset();
    }
}
