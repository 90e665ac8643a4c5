/*
 * Draws a circular score ring with a percentage text and an optional title centred inside it.
 * initAttributes reads the XML attributes once and builds four paints; updateTextBounds measures
 * the texts whenever the progress changes. onDraw rotates the canvas so that the arc starts at the
 * top, then draws the filled and remaining parts of the ring in the largest square that fits the
 * padded content. setProgress clamps the value and either redraws at once or starts a 400 ms
 * ValueAnimator, which onDetachedFromWindow cancels.
 */
package com.tellenix.xingtiku.topic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.core.math.MathUtils;

/**
 * 试题报告分数条
 */
public class ScoreBar extends View {

    /**
     * Lets callers turn the 0 to 100 progress into display text. With no formatter set, the plain
     * number is shown, for example "75".
     */
    public interface ProgressTextFormatter {
        String formatProgress(@IntRange(from = 0, to = MAX_PROGRESS) int progress);
    }

    /**
     * 最大进度盘，取值范围0~100，对应0%~100%
     */
    private static final int MAX_PROGRESS = 100;

    /**
     * 进度盘半径
     */
    private int radius;
    /**
     * 百分比的字体大小
     */
    private int progressTextSize;
    /**
     * 百分比的字体颜色
     */
    private int progressTextColor;

    /**
     * 进度盘标题
     */
    private String title;
    /**
     * 进度盘标题颜色
     */
    private int titleTextColor;
    /**
     * 进度盘标题大小
     */
    private int titleTextSize;
    /**
     * 进度盘标题顶部距百分比文字垂直距离
     */
    private int titleMarginTop;

    /**
     * 进度条颜色
     */
    private int progressColor;
    /**
     * 进度条宽度
     */
    private int progressWidth;

    /**
     * 进度盘背景颜色
     */
    private int progressBackgroundColor;
    /**
     * 进度盘背景宽度
     */
    private int progressBackgroundWidth;


    /**
     * Built once in initAttributes and reused on every draw.
     */
    private TextPaint progressTextPaint;
    private TextPaint titlePaint;
    private Paint progressPaint;
    private Paint progressBackgroundPaint;

    /**
     * Filled by updateTextBounds and read by onDraw to place the texts vertically. titleBounds
     * stays empty when there is no title, so its height counts as 0.
     */
    private final Rect progressTextBounds = new Rect();
    private final Rect titleBounds = new Rect();
    /**
     * Reused on every draw instead of being allocated in onDraw.
     */
    private final RectF arcRect = new RectF();


    /**
     * The value shown until setProgress changes it.
     */
    private int progress = 75;
    /**
     * Held so that a running animation can be cancelled before a new one starts or when the view
     * detaches.
     */
    private ValueAnimator animator;
    private ProgressTextFormatter progressTextFormatter;

    public ScoreBar(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public ScoreBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public ScoreBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Must run from every constructor before any draw, because the paints and text bounds it
     * creates are used unguarded in onDraw.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ScoreBar, defStyle, 0);

        // Defaults are raw pixel values, not dp. The radius is only used by onMeasure when a
        // dimension is UNSPECIFIED.
        radius = a.getDimensionPixelSize(R.styleable.ScoreBar_radius, 60);
        progressTextSize = a.getDimensionPixelSize(R.styleable.ScoreBar_progress_text_size, 30);
        progressTextColor = a.getColor(R.styleable.ScoreBar_progress_text_color, 0xFFFFFFFF);

        title = a.getString(R.styleable.ScoreBar_title);
        titleTextColor = a.getColor(R.styleable.ScoreBar_title_text_color, 0xFFFFFFFF);
        titleTextSize = a.getDimensionPixelSize(R.styleable.ScoreBar_title_text_size, 24);
        titleMarginTop = a.getDimensionPixelSize(R.styleable.ScoreBar_title_margin_top, 10);

        progressColor = a.getColor(R.styleable.ScoreBar_progress_color, 0xFFFFFFFF);
        progressWidth = a.getDimensionPixelSize(R.styleable.ScoreBar_progress_width, 8);

        progressBackgroundColor = a.getColor(R.styleable.ScoreBar_progress_background, Color.GRAY);
        progressBackgroundWidth = a.getDimensionPixelSize(R.styleable.ScoreBar_progress_background_width, 4);

        // The TypedArray is recycled after all values are read, so no attribute may be read past
        // this point.
        a.recycle();

        progressTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        progressTextPaint.setTextAlign(Paint.Align.CENTER);
        progressTextPaint.setColor(progressTextColor);
        progressTextPaint.setTextSize(progressTextSize);

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setColor(titleTextColor);
        titlePaint.setTextSize(titleTextSize);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        progressBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressBackgroundPaint.setColor(progressBackgroundColor);
        progressBackgroundPaint.setStrokeWidth(progressBackgroundWidth);
        progressBackgroundPaint.setStyle(Paint.Style.STROKE);
        // The background ring uses butt caps and the progress ring uses round caps, so the
        // progress ends appear rounded over the background.
        progressBackgroundPaint.setStrokeCap(Paint.Cap.BUTT);

        // Measures the default progress text so the first onDraw has valid bounds.
        updateTextBounds();
    }

    private void updateTextBounds() {
        final String formattedProgress = getFormatProgressText();
        progressTextPaint.getTextBounds(formattedProgress, 0, formattedProgress.length(), progressTextBounds);

        if (!TextUtils.isEmpty(title)) {
            titlePaint.getTextBounds(title, 0, title.length(), titleBounds);
        }
    }

    private String getFormatProgressText() {
        return progressTextFormatter != null ? progressTextFormatter.formatProgress(progress) : String.valueOf(progress);
    }

    /**
     * Returns this for chaining. Text bounds are not remeasured here.
     */
    public ScoreBar setProgressTextFormatter(ProgressTextFormatter formatter) {
        this.progressTextFormatter = formatter;
        return this;
    }

    /**
     * Sets the current progress to the specified value.
     *
     * @param progress the new progress, between 0 and {@link #MAX_PROGRESS}
     */
    public void setProgress(@IntRange(from = 0, to = MAX_PROGRESS) int progress, boolean withAnim) {
        final int oldProgress = this.progress;
        // Out-of-range input is clamped, so 130 becomes 100 and -5 becomes 0. If the clamped value
        // equals the current one, nothing is remeasured or redrawn.
        this.progress = MathUtils.clamp(progress, 0, MAX_PROGRESS);
        if (oldProgress != this.progress) {
            updateTextBounds();
            if (!withAnim) {
                invalidate();
            } else {
                cancelAnimator();
                // The field already holds the new value. Each animated step from the old to the
                // new value is handed to ScoreBarAnimationListener.
                animator = ValueAnimator.ofInt(oldProgress, this.progress);
                animator.setDuration(400)
                        .addUpdateListener(new ScoreBarAnimationListener(this));
                animator.start();
            }

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending animation from calling back into a detached view.
        cancelAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;
        // The ring fits the smaller side. A 200 by 120 content area gives a 120 px square with a
        // ring radius of 60.
        final int min = Math.min(contentWidth, contentHeight);
        int ringRadius = min >> 1;
        // Degrees of the ring to fill; progress 75 gives 0.75 * 360 = 270.
        final int arcAngle = (int) (progress / 100.0f * 360);
        // Left edge of the ring's square, centred in the padded content. Width 200 with
        // min 120 and no padding gives 40.
        int boundLeft = paddingLeft + ((contentWidth - min) >> 1);
        int boundTop = paddingTop + ((contentHeight - min) >> 1);

        final int saveCount = canvas.save();
        final float centerX = paddingLeft + ((contentWidth - min) >> 1) + ringRadius;
        final float centerY = paddingTop + ((contentHeight - min) >> 1) + ringRadius;
        // Rotating by -90 degrees about the centre moves the 0 degree start of drawArc from 3
        // o'clock to 12 o'clock.
        canvas.rotate(-90, centerX, centerY);

        arcRect.set(boundLeft, boundTop, boundLeft + min, boundTop + min);
        // The background covers the part that is not filled; at 75 it starts at 270 degrees and
        // sweeps 90.
        canvas.drawArc(arcRect, arcAngle, 360 - arcAngle, false, progressBackgroundPaint);
        canvas.drawArc(arcRect, 0, arcAngle, false, progressPaint);

        // Restored before the text is drawn so that the labels stay upright.
        canvas.restoreToCount(saveCount);

        final String formattedProgress = getFormatProgressText();
        // Centres the stack of progress text, margin and title inside the square. With min 120,
        // text height 30, title height 20 and margin 10, the offset is 30, the progress baseline
        // is at boundTop + 60 and the title baseline is at boundTop + 90.
        int progressTextOffset = (min - progressTextBounds.height() - titleBounds.height() - titleMarginTop) >> 1;
        canvas.drawText(formattedProgress, centerX, boundTop + progressTextOffset + progressTextBounds.height(), progressTextPaint);
        if (!TextUtils.isEmpty(title)) {
            canvas.drawText(title, centerX, boundTop + progressTextOffset + progressTextBounds.height() + titleMarginTop + titleBounds.height(), titlePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only when a parent leaves a side unconstrained does the view size itself to the radius.
        // The default of 60 gives 120 plus padding, or the minimum size if that is larger.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            int width = Math.max(getMinimumWidth(), radius * 2 + getPaddingLeft() + getPaddingRight());
            int height = Math.max(getMinimumHeight(), radius * 2 + getPaddingTop() + getPaddingBottom());
            setMeasuredDimension(width, height);
        } else {
            // For EXACTLY or AT_MOST specs the standard View measurement is used and radius is
            // ignored.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
