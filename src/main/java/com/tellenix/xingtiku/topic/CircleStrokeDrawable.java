/*
 * Draws a filled circle with an outlined edge as the shape for BaseBadgeDrawable, which takes the
 * text and text size.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

class CircleStrokeDrawable extends BaseBadgeDrawable {
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  CircleStrokeDrawable(Context context, String text, @Deprecated int textColor,
      @androidx.annotation.ColorInt int fillColor, @androidx.annotation.ColorInt int stroke,
      @androidx.annotation.Px int strokeWidth, @androidx.annotation.Px int textSize) {
    super(context, textSize, text);
    fillPaint.setColor(fillColor);
    fillPaint.setStyle(Paint.Style.FILL);
    strokePaint.setColor(stroke);
    strokePaint.setStrokeWidth(strokeWidth);
    strokePaint.setStyle(Paint.Style.STROKE);
  }

  @Override
  protected void drawShape(@androidx.annotation.NonNull Canvas canvas) {
    // cy reuses cx, so the circle fills the top square whose side is the width. For example, width
    // 40 gives centre (20,20) and radius 20.
    int cx = getIntrinsicWidth() >> 1;
    int cy = cx;

    canvas.drawCircle(cx, cy, cx, fillPaint);
    // The stroke is drawn after the fill so the outline stays on top.
    canvas.drawCircle(cx, cy, cx, strokePaint);
  }
}
