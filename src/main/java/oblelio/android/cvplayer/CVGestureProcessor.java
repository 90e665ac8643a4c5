/*
 * Turns raw gesture callbacks into player actions through GestureCallback and SeekInfoProvider.
 * onDown clears the mode. The first onScroll of a drag picks one mode from the direction and start
 * point, and that mode is kept for the rest of the drag. onUp closes that mode's UI and resets; it
 * is not a SimpleOnGestureListener callback, so the owner must call it when the finger lifts.
 * Brightness and volume are worked on a 0–100 scale, relative to their values when the drag began.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

/**
 * Gestures on the video: tap shows/hides the controls, double tap plays/pauses, a horizontal swipe
 * seeks, a vertical swipe changes the brightness (left half) or the volume (right half).
 */
class CVGestureProcessor extends GestureDetector.SimpleOnGestureListener {
    /**
     * Mode of the current drag; it stays NONE until a scroll chooses one.
     */
    private static final int NONE = 0, SEEK = 1, BRIGHTNESS = 2, VOLUME = 3;
    private final GestureCallback callback;
    private final SeekInfoProvider seekInfoProvider;
    private final AudioManager audioManager;
    private boolean doubleClickEnabled = true;
    private boolean scrollEnabled = true;
    private int mode = NONE;
    /**
     * Brightness or volume on the 0–100 scale when the drag began. The total vertical offset is
     * added to it, so the value follows the finger's whole travel, not each step.
     */
    private float startValue;
    /**
     * The last seek result, handed to onSeekComplete on lift; it may be null, since
     * computeSeekInfo is nullable.
     */
    private SeekInfo lastSeekInfo;

    CVGestureProcessor(Context context, GestureCallback callback, SeekInfoProvider seekInfoProvider) {
        this.callback = callback;
        this.seekInfoProvider = seekInfoProvider;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    void setDoubleClickEnabled(boolean enabled) {
        this.doubleClickEnabled = enabled;
    }

    void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Each new touch clears the mode so the next drag chooses afresh. Returning true makes the
        // detector go on delivering scroll and tap events for this touch.
        mode = NONE;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // This fires only after the double-tap timeout, so a double tap does not also toggle the
        // controls.
        callback.onTapToggle();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // When double click is disabled, the double tap is still consumed, because true is
        // returned below.
        if (doubleClickEnabled) {
            callback.togglePlayPause();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A missing first event or a view of width zero would break the ratios below, so the
        // scroll is not consumed.
        if (!scrollEnabled || e1 == null || callback.getPlayerViewWidth() == 0) return false;
        // dx grows to the right, and dy grows upward because screen y grows downward, so a swipe
        // up raises brightness or volume.
        float dx = e2.getX() - e1.getX(), dy = e1.getY() - e2.getY();
        if (mode == NONE) {
            callback.hideControls();
            // When the distances are equal, a vertical mode is chosen. If seeking is refused, the
            // mode stays NONE and the next scroll event decides again.
            if (Math.abs(dx) > Math.abs(dy)) {
                if (!seekInfoProvider.canSeek()) return false;
                mode = SEEK;
                callback.onSeekStart();
            } else if (e1.getX() < callback.getPlayerViewWidth() / 2f) {
                mode = BRIGHTNESS;
                float brightness = callback.getActivityWindow().getAttributes().screenBrightness;
                // A negative screenBrightness means the window follows the system setting, so the
                // drag starts from the middle value, 50.
                startValue = brightness < 0 ? 50 : brightness * 100;
                callback.showBrightness();
            } else {
                mode = VOLUME;
                // Volume as a percentage of the stream maximum; for example, 6 of 15 steps gives
                // 40.
                startValue = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f
                        / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                callback.showVolume();
            }
        }
        // Vertical travel as a percentage of the view height; for example, 120 px up on a 600 px
        // view gives 20. Math.max keeps the divisor at least 1.
        float vertical = dy * 100 / Math.max(callback.getPlayerViewHeight(), 1);
        switch (mode) {
            case SEEK:
                // Horizontal travel as a signed fraction of the width, clamped to -1..1; for
                // example, 540 px right on a 1080 px view gives 0.5.
                lastSeekInfo = seekInfoProvider.computeSeekInfo(Math.max(-1, Math.min(1, dx / callback.getPlayerViewWidth())));
                callback.onSeekProgress(lastSeekInfo);
                break;
            case BRIGHTNESS:
                // Clamped to 1..100; for example, a start of 50 plus 20 gives 70, which is stored
                // as screenBrightness 0.7.
                int brightness = (int) Math.max(1, Math.min(100, startValue + vertical));
                Window window = callback.getActivityWindow();
                // The window applies a brightness change only through setAttributes, so the
                // attributes are read, changed and set back.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.screenBrightness = brightness / 100f;
                window.setAttributes(attributes);
                callback.setBrightness(brightness);
                break;
            case VOLUME:
                // The percentage is turned back into steps and rounded; for example, 70% of 15
                // steps is 10.5, which is set as 11. Flag 0 shows no system volume UI.
                float volume = Math.max(0, Math.min(100, startValue + vertical));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        Math.round(volume * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100), 0);
                callback.setVolume(volume);
                break;
        }
        return true;
    }

    /** The finger is lifted: ends the swipe. */
    void onUp() {
        // Only the mode chosen by this drag is closed; a touch that never chose a mode ends with
        // no callback.
        switch (mode) {
            case SEEK:
                callback.onSeekComplete(lastSeekInfo);
                break;
            case BRIGHTNESS:
                callback.hideBrightness();
                break;
            case VOLUME:
                callback.hideVolume();
                break;
        }
        // Resetting here means an onUp call without a drag does nothing.
        mode = NONE;
        lastSeekInfo = null;
    }

    /**
     * computeSeekInfo receives the signed fraction of the width dragged, from -1 to 1.
     */
    interface SeekInfoProvider {
        @Nullable
        SeekInfo computeSeekInfo(float progress);

        boolean canSeek();
    }

    /**
     * The player view side: the width and height getters feed the ratios, and the brightness is
     * kept in the attributes of the window returned by getActivityWindow.
     */
    interface GestureCallback {
        void hideControls();

        void togglePlayPause();

        void onTapToggle();

        void showBrightness();

        void setBrightness(int brightness);

        void hideBrightness();

        void showVolume();

        void setVolume(float volume);

        void hideVolume();

        void onSeekStart();

        void onSeekProgress(@Nullable SeekInfo seekInfo);

        void onSeekComplete(@Nullable SeekInfo seekInfo);

        int getPlayerViewWidth();

        int getPlayerViewHeight();

        Window getActivityWindow();
    }
}
