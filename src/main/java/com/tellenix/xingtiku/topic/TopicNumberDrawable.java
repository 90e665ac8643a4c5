/*
 * Draws a question number as a rounded, outlined badge and shows it at the start of a TextView
 * through a span on a one-character placeholder. updateBounds reads the TextView's line height, so
 * attachTo must run before setScale is given a new scale. After that, each scale change resizes
 * and redraws the badge.
 */
package com.tellenix.xingtiku.topic;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.Shape;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

public class TopicNumberDrawable extends PaintDrawable {
  private float textBaseline;

  private final String text;

  private final TextPaint textPaint;

  private final int textSize;
  private float scale = 1f;
  private TextView textView;

  public TopicNumberDrawable(int color, String text, @androidx.annotation.Px int textSize) {
    super(color);
    this.text = text;
    this.textSize = textSize;
    // The base paint only outlines the rounded shape, in the same colour as the text.
    getPaint().setStyle(Paint.Style.STROKE);
    // Radii are x,y pairs clockwise from top-left, so top-left and bottom-right (15) are rounder
    // than top-right and bottom-left (4).
    setCornerRadii(new float[]{15f, 15f, 4f, 4f, 15f, 15f, 4f, 4f});
    textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setColor(color);
  }

  private void updateBounds() {
    // The scaled size is truncated; e.g. 30 × 1.25 gives 37.
    textPaint.setTextSize((int) (textSize * scale));
    Rect r = new Rect();
    textPaint.getTextBounds(text, 0, text.length(), r);
    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

    // Text 40×20 at scale 1 gives width 72 and height min(lineHeight − 2, 36), so the badge never
    // exceeds one line.
    setIntrinsicWidth((int) (r.width() + 32 * scale));
    setIntrinsicHeight(Math.min(textView.getLineHeight() - 2,
        (int) (r.height() + 16 * scale)));
    // Centres the font's top-to-bottom box vertically. For example, height 36, top −28 and bottom
    // 7 give (36 − 7 − 28)/2 + 28 = 28.5.
    textBaseline = ((getIntrinsicHeight() - fontMetrics.bottom) + fontMetrics.top) / 2 - fontMetrics.top;
    // Shifts the badge right by 5 × scale, leaving a gap before it.
    setBounds((int) (5 * scale), 0, (int) (5 * scale) + getIntrinsicWidth(), getIntrinsicHeight());
  }

  public void setScale(float scale) {
    // An equal scale skips the resize and redraw.
    if (this.scale == scale) {
      return;
    }
    this.scale = scale;
    updateBounds();
    invalidateSelf();
  }

  public void attachTo(TextView textView) {
    this.textView = textView;
    updateBounds();
    // setText replaces any existing text. The span draws the badge in place of the single
    // character, and a space follows it.
    SpannableString ss = new SpannableString("我");
    ss.setSpan(new TopicNumberSpan(this), 0,
        ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(ss);
    textView.append(" ");
  }

  @Override
  protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
    super.onDraw(shape, canvas, paint);

    // The x position is half the intrinsic width; centre alignment puts the text in the middle of
    // the badge.
    canvas.drawText(text, getIntrinsicWidth() / 2, textBaseline, textPaint);
  }
}
