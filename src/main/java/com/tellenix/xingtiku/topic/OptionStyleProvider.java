/*
 * Builds the colours and the circled letter badges that mark an option as plain, right or wrong.
 * Sizes are fixed once from the screen density, and every badge goes through one private factory.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Colours of the option texts and the lettered badges in front of options: plain, right (green)
 * or chosen-but-wrong (red). The index is the option's position, its letter A, B, ...
 */
class OptionStyleProvider {
    /**
     * The same green serves as right text colour and as badge fill and stroke, so text and badge
     * always match. WRONG does the same in red.
     */
    private static final int RIGHT = Color.parseColor("#2BB24C");
    private static final int WRONG = Color.parseColor("#F0463C");
    private final Context context;
    private final int textSize;
    private final int strokeWidth;

    OptionStyleProvider(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        // 14 dp in pixels, truncated: density 3.0 gives 42 px and density 1.5 gives 21 px.
        this.textSize = (int) (14 * density);
        // The stroke never drops below 1 px. Density 0.75 truncates to 0 and is raised to 1, so
        // the ring stays visible.
        this.strokeWidth = Math.max(1, (int) density);
    }

    /**
     * Only the plain text colour depends on night mode. Right and wrong colours stay the same in
     * both themes.
     */
    int getNormalTextColor(boolean night) {
        return night ? Color.parseColor("#B5B5B5") : Color.parseColor("#333333");
    }

    int getRightTextColor() {
        return RIGHT;
    }

    int getWrongTextColor() {
        return WRONG;
    }

    /**
     * index selects the letter from TopicOptionViewFactory.LETTERS, so it must be below that
     * array's length. Each call builds a new drawable.
     */
    private Drawable badge(int index, int fill, int stroke) {
        return new CircleStrokeDrawable(context, TopicOptionViewFactory.LETTERS[index], Color.BLACK, fill, stroke, strokeWidth, textSize);
    }

    /**
     * Check boxes and radio buttons get the same badges. Only the colours say whether an option is
     * plain, right or wrong.
     */
    Drawable getCheckBoxNormalDrawable(int index) {
        return badge(index, Color.WHITE, Color.GRAY);
    }

    Drawable getRadioNormalDrawable(int index) {
        return badge(index, Color.WHITE, Color.GRAY);
    }

    Drawable getCheckBoxRightDrawable(int index) {
        return badge(index, RIGHT, RIGHT);
    }

    Drawable getRadioRightDrawable(int index) {
        return badge(index, RIGHT, RIGHT);
    }

    Drawable getCheckBoxWrongDrawable(int index) {
        return badge(index, WRONG, WRONG);
    }

    Drawable getRadioWrongDrawable(int index) {
        return badge(index, WRONG, WRONG);
    }
}
