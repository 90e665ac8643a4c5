/*
 * Ties the view's opacity to its pressed state.
 */
package com.tellenix.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button that turns half transparent while pressed.
 */
public class PressAlphaTextView extends AppCompatTextView {

    public PressAlphaTextView(Context context) {
        super(context);
    }

    public PressAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Runs on every pressed-state change, so release brings back full opacity and overrides
        // any alpha set elsewhere.
        setAlpha(pressed ? 0.5f : 1f);
    }
}
