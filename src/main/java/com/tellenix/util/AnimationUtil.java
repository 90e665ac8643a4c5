package com.tellenix.util;

import android.view.animation.AlphaAnimation;

/**
 * Ready-made view animations.
 */
public final class AnimationUtil {

    private AnimationUtil() {
    }

    /** A one-second fade from fully visible to faint. */
    public static AlphaAnimation createAlphaAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.2f);
        animation.setDuration(1000);
        return animation;
    }
}
