/*
 * Draws a three-position status bar. A child bar one third as wide as this layout slides to the
 * slot for state 0, 1 or 2 and takes that state's colour. setState() either jumps there or
 * animates position and colour together over 600 ms, with a custom ARGB evaluator for the colour.
 * Before the first layout pass the width is 0, so a new state is only stored. onSizeChanged()
 * places the bar once the real width is known.
 */
package com.tellenix.xingtiku.topic;

import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.sytatia.escode.R;

import core.data.db.constant.wrong.WrongStatusDef;

public class TopicWrongIndicatorView extends RelativeLayout {
    /**
     * Starts at -1, which matches no case. A first call to setState() with any of 0, 1 or 2
     * therefore always counts as a change.
     */
    @WrongStatusDef
    private int state = -1;
    /**
     * Last width from onSizeChanged(). It is 0 until the first layout, and setState() uses 0 to
     * skip drawing.
     */
    private int width;
    private AnimatorSet animatorSet;
    /**
     * These colour fields are read from resources in field initialisers, which run after the
     * RelativeLayout constructor and before the constructor body below uses lineColor.
     */
    int lineColor = getResources().getColor(R.color.gray_line_color);

    View indicatorView;

    int notHandledColor = getResources().getColor(R.color.wrongStatusNotHandle);
    int handlingColor = getResources().getColor(R.color.wrongStatusHandling);
    int handledColor = getResources().getColor(R.color.wrongStatusHanded);

    public TopicWrongIndicatorView(Context context) {
        this(context, null);
    }

    public TopicWrongIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicWrongIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(lineColor);
        // The bar is added with MATCH_PARENT, but its own onMeasure shrinks its width to a third.
        indicatorView = new IndicatorBar(getContext());
        addView(indicatorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }


    /**
     * Maps a state to the bar's left offset. With a width of 300, state 1 gives 100 and state 2
     * gives 200. Any other value, including the initial -1, gives 0.
     */
    private int offsetForState(int state) {
        int offset = 0;
        switch (state) {
            case 0:
                offset = 0;
                break;
            case 1:
                offset = (int) (width * (1f / 3f));
                break;
            case 2:
                offset = (int) (width * (2f / 3f));
                break;
        }

        return offset;
    }

    @ColorInt
    private int colorForState(int state) {
        int color = notHandledColor;
        switch (state) {
            case 0:
                color = notHandledColor;
                break;
            case 1:
                color = handlingColor;
                break;
            case 2:
                color = handledColor;
                break;
        }
        return color;
    }

    public void setState(@WrongStatusDef int state, boolean animate) {
        // Setting the current state again does nothing, even if the animate flag differs.
        if (this.state == state) {
            return;
        }

        // Without a width, offsets would all be 0, so only the state is recorded. onSizeChanged()
        // later applies it without animation.
        if (width == 0) {
            this.state = state;
            return;
        }

        // Cancelling a running animation before starting a new one keeps two animations from
        // writing the bar's position and colour at once.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }

        int offset = offsetForState(state);

        if (animate) {
            //背景颜色动画
            ValueAnimator backgroundColorAnimator = ValueAnimator.ofInt(colorForState(this.state), colorForState(state));
            backgroundColorAnimator.setEvaluator(colorEvaluator);
            backgroundColorAnimator.addUpdateListener(new BackgroundColorUpdateListener(this));
            //偏移量动画
            ValueAnimator offsetAnimator = ValueAnimator.ofInt((int) indicatorView.getTranslationX(), offset);
            offsetAnimator.addUpdateListener(new TranslationXUpdateListener(this));
            //同时运行
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(backgroundColorAnimator, offsetAnimator);
            animatorSet.setDuration(600);
            animatorSet.start();

        } else {
            indicatorView.setTranslationX(offset);
            indicatorView.setBackgroundColor(colorForState(state));
        }

        // The state is stored as soon as the change starts, not when the animation ends. A repeat
        // call with the same target during an animation is therefore ignored.
        this.state = state;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static final ColorEvaluator colorEvaluator = new ColorEvaluator();

    private static class ColorEvaluator implements TypeEvaluator {

        /**
         * This function returns the calculated in-between value for a color
         * interpolation. This will be invoked as a function of the position
         * of the animation along its overall duration.
         *
         * @param fraction   The fraction from the starting to the ending values
         * @param startValue The start value; should be of type <code>int</code> or
         *                   <code>Integer</code>
         * @param endValue   The end value; should be of type <code>int</code> or
         *                   <code>Integer</code>
         * @return A linear interpolation between the start and end values, given
         * the <code>fraction</code> parameter.
         */
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            // Splits both colours into 8-bit A, R, G and B channels and blends each one linearly.
            // For example, at fraction 0.5 a red channel going from 0x00 to 0xFF gives 0 +
            // (int)(0.5 × 255) = 127, and the channels are then packed back into one int.
            int startInt = (Integer) startValue;
            int startA = (startInt >> 24) & 0xff;
            int startR = (startInt >> 16) & 0xff;
            int startG = (startInt >> 8) & 0xff;
            int startB = startInt & 0xff;

            int endInt = (Integer) endValue;
            int endA = (endInt >> 24) & 0xff;
            int endR = (endInt >> 16) & 0xff;
            int endG = (endInt >> 8) & 0xff;
            int endB = endInt & 0xff;

            return (int) ((startA + (int) (fraction * (endA - startA))) << 24) |
                    (int) ((startR + (int) (fraction * (endR - startR))) << 16) |
                    (int) ((startG + (int) (fraction * (endG - startG))) << 8) |
                    (int) (startB + (int) (fraction * (endB - startB)));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.width = w;
        // Applies the stored state without animation at the new width, which also handles states
        // that were set while the width was 0.
        indicatorView.setTranslationX(offsetForState(state));
        indicatorView.setBackgroundColor(colorForState(state));
        requestLayout();
    }

    private class IndicatorBar extends View {
        public IndicatorBar(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes a third of the parent-provided width, for example 100 of 300, so the three
            // offsets tile the bar exactly.
            setMeasuredDimension(
                    getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec) / 3,
                    getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec)
            );
        }
    }
}
