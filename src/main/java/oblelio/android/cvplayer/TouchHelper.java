package oblelio.android.cvplayer;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Feeds the touches of the video to the gesture processor, and tells it when the finger is lifted.
 */
class TouchHelper {
    private final GestureDetector detector;
    private final CVGestureProcessor processor;

    TouchHelper(Context context, CVGestureProcessor processor) {
        this.processor = processor;
        this.detector = new GestureDetector(context, processor);
        detector.setOnDoubleTapListener(processor);
    }

    boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            processor.onUp();
        }
        return handled || action == MotionEvent.ACTION_DOWN;
    }
}
