/*
 * Subclasses draw the shape and this class draws the text over it. Size, bounds, alpha and colour
 * filter are all fixed from the text size passed to the constructor.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/** A square badge of twice the text size: the subclass's shape with the text centred on it. */
abstract class BaseBadgeDrawable extends Drawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int size;

    BaseBadgeDrawable(Context context, int textSize, String text) {
        this.text = text;
        // The badge side is twice the text size: a text size of 20 gives a 40×40 square.
        this.size = textSize * 2;
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The bounds are set here, so the drawable has its size even if the caller never sets
        // bounds.
        setBounds(0, 0, size, size);
    }

    protected abstract void drawShape(@NonNull Canvas canvas);

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawShape(canvas);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the text vertically: ascent is negative, so the baseline sits half the glyph
        // height below the centre. With ascent -18, descent 5 and size 40, the baseline is 20 -
        // (-13)/2 = 26.5.
        canvas.drawText(text, size / 2f, size / 2f - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    /**
     * Only the text paint takes the alpha; the subclass's shape is not affected.
     */
    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // As with alpha, the filter reaches the text only.
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the square is not fully covered by the shape and text.
        return PixelFormat.TRANSLUCENT;
    }
}
