/*
 * Draws a plain line chart: one dot per value, spaced evenly across the width and joined by
 * segments, with an optional label under each dot. setData and setLables replace the arrays,
 * turning null into empty, then invalidate so onDraw reruns. onDraw scales every value against the
 * largest one.
 */
package com.tellenix.xingtiku.topic.testpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LineView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] data = new int[0];
    private String[] lables = new String[0];

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#1E88E5"));
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(int[] data) {
        this.data = data == null ? new int[0] : data;
        invalidate();
    }

    public void setLables(String[] lables) {
        this.lables = lables == null ? new String[0] : lables;
        invalidate();
    }

    public int[] getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no values nothing is drawn, not even the labels.
        if (data.length == 0) {
            return;
        }
        // Starting at 1 keeps the divisor positive, so all-zero or negative data never divides by
        // zero.
        int max = 1;
        for (int value : data) {
            max = Math.max(max, value);
        }
        // Two text heights at the bottom are kept for labels; the chart fills the space between
        // the top padding and that band.
        float labelHeight = textPaint.getTextSize() * 2;
        float chartHeight = getHeight() - labelHeight - getPaddingTop();
        float step = getWidth() / (float) data.length;
        float lastX = 0, lastY = 0;
        for (int i = 0; i < data.length; i++) {
            // Each dot sits at the centre of its slot: a width of 300 with 3 values gives a step
            // of 100 and x values of 50, 150 and 250.
            float x = step * i + step / 2;
            // y grows downward, so the largest value lands on the top padding and 0 on the chart's
            // bottom edge; chartHeight 100, max 8 and value 4 put the dot 50 below the padding.
            float y = getPaddingTop() + chartHeight - chartHeight * data[i] / max;
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 2, linePaint);
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, linePaint);
            }
            // Labels beyond the value count are ignored, and values without a label are drawn
            // unlabeled.
            if (i < lables.length) {
                canvas.drawText(lables[i], x, getHeight() - textPaint.getTextSize() / 2, textPaint);
            }
            lastX = x;
            lastY = y;
        }
    }
}
