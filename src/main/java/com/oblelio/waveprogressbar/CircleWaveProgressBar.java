/*
 * Draws a stroked ring and, clipped to it, a filled shape whose top edge is a sine wave at the
 * current level, then centres the text on top. setProgress stores the clamped target and either
 * jumps shownProgress to it or animates it there. onDraw reads only shownProgress, so while an
 * animation runs the drawn fill lags behind what getProgress returns.
 */
package com.oblelio.waveprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle filled from the bottom up to the progress (0-100) with a wavy surface, and a text in
 * its middle.
 */
public class CircleWaveProgressBar extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private String text = "";
    private int progress;
    /**
     * The level actually drawn, from 0 to 100, stepped by the animator.
     */
    private float shownProgress;
    private ValueAnimator animator;

    public CircleWaveProgressBar(Context context) {
        this(context, null);
    }

    public CircleWaveProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        // A 3 dp stroke, in pixels.
        circlePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        circlePaint.setColor(Color.rgb(0x3F, 0x8C, 0xE8));
        wavePaint.setColor(Color.rgb(0x9C, 0xC6, 0xF5));
        textPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 16 sp, so the text follows the user's font scale.
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the fill level (clamped to 0-100), rising to it over a second when animated. */
    public void setProgress(int progress, boolean animate) {
        this.progress = Math.max(0, Math.min(100, progress));
        // Cancelling first keeps two animators from writing shownProgress at once.
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            shownProgress = this.progress;
            invalidate();
            return;
        }
        // Starts from the level now drawn, so a change during an animation carries on from where
        // the fill is instead of jumping.
        animator = ValueAnimator.ofFloat(shownProgress, this.progress);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> {
            shownProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is taken off so the ring stays inside the view. A view too small for
        // that draws nothing.
        float radius = Math.min(cx, cy) - circlePaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        // Progress 0 puts the level at the circle's bottom, cy + radius, and 100 at its top. With
        // radius 100 and 25 percent, the level is cy + 100 - 50 = cy + 50.
        float level = cy + radius - 2 * radius * shownProgress / 100f;
        // The wave is flat when empty or full, so no crest shows above a full circle.
        float amplitude = shownProgress > 0 && shownProgress < 100 ? radius / 12f : 0;
        wave.reset();
        wave.moveTo(cx - radius, level);
        // Samples every 4 px across the diameter. The sine runs one full period per radius, so two
        // waves span the circle.
        for (float x = cx - radius; x <= cx + radius; x += 4) {
            wave.lineTo(x, level + amplitude * (float) Math.sin((x - cx) / radius * 2 * Math.PI));
        }
        // Closes the shape along the circle's bottom, so everything below the wave is filled.
        wave.lineTo(cx + radius, cy + radius);
        wave.lineTo(cx - radius, cy + radius);
        wave.close();
        canvas.save();
        // The clip keeps the rectangular fill inside the circle. save and restore lift it again
        // before the ring and text are drawn.
        canvas.clipPath(clip);
        canvas.drawPath(wave, wavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // Shifting by half of descent plus ascent centres the glyphs vertically on cy rather than
        // sitting them on it.
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
