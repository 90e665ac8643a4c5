/*
 * A plain View that animates lines of text across itself. show() stamps each item with the current
 * uptime and the next row number. onDraw() computes each item's x from its age, drops items fully
 * past the left edge, and requests another frame while any remain. Items stay sorted by priority.
 * Pausing clears everything, and show() ignores new items until resume.
 */
package oblelio.android.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows danmu flying from right to left, one row per line, 8 s across the view.
 */
public class DanMuSurfaceView extends View {
    private static final long CROSS_MILLIS = 8000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Flying> flying = new ArrayList<>();
    private boolean paused;
    private int nextRow;

    public DanMuSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(List<DanMuModel> items) {
        if (paused) return;
        long now = SystemClock.uptimeMillis();
        for (DanMuModel item : items) {
            flying.add(new Flying(item, now, nextRow++));
        }
        // Ascending priority means higher items are drawn later and cover lower ones. The sort is
        // stable, so equal priorities keep their arrival order.
        Collections.sort(flying, (a, b) -> a.model.priority - b.model.priority);
        invalidate();
    }

    public void clear() {
        flying.clear();
        nextRow = 0;
        invalidate();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (paused) clear();
    }

    /** The screen is left: stop showing danmu until resume(). */
    public void pause() {
        setPaused(true);
    }

    public void resume() {
        setPaused(false);
    }

    public void release() {
        clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        List<Flying> gone = new ArrayList<>();
        for (Flying f : flying) {
            paint.setTextSize(f.model.textSize);
            paint.setColor(f.model.textColor);
            String text = String.valueOf(f.model.text);
            float textWidth = paint.measureText(text);
            // x moves linearly from the right edge at age 0 to minus the text width at
            // CROSS_MILLIS. For example, in a 1000 px view a 200 px line is at 1000 - 1200 * 4000
            // / 8000 = 400 after 4 s.
            float x = getWidth() - (getWidth() + textWidth) * (now - f.start) / CROSS_MILLIS;
            if (x + textWidth < 0) {
                gone.add(f);
                continue;
            }
            int rowHeight = f.model.textSize + f.model.padding / 2;
            // Rows wrap when there are more than fit, and the inner max guards against dividing by
            // zero. With rowHeight 40 in a 100 px view there are 2 rows, so row 5 draws on
            // baseline (5 % 2 + 1) * 40 = 80.
            int rows = Math.max(1, getHeight() / Math.max(rowHeight, 1));
            canvas.drawText(text, x, (f.row % rows + 1) * rowHeight, paint);
        }
        flying.removeAll(gone);
        // The row counter restarts only once nothing is flying, so new lines begin at the top
        // again.
        if (flying.isEmpty()) {
            nextRow = 0;
        } else {
            postInvalidateOnAnimation();
        }
    }

    private static final class Flying {
        final DanMuModel model;
        final long start;
        final int row;

        Flying(DanMuModel model, long start, int row) {
            this.model = model;
            this.start = start;
            this.row = row;
        }
    }
}
