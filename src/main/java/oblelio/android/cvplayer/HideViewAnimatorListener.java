/*
 * When the hide animation ends, it clears the panel's animator reference, resets the panel's
 * controller and marks the panel not visible, in that order.
 */
package oblelio.android.cvplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final ControlPanel owner;
    HideViewAnimatorListener(ControlPanel owner) { super(); this.owner = owner; }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.animator = null;
        owner.controller.reset();
        owner.setVisible(false);
    }
}
