/*
 * Each animation frame reads the animator's current integer value and puts the text that
 * ControlPanel.formatAnimatedText builds from that value and the fixed text into the owning
 * panel's text view.
 */
package oblelio.android.cvplayer;

import android.animation.ValueAnimator;

class AnimatedTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ControlPanel owner;
    final String text;
    AnimatedTextUpdater(ControlPanel owner, String text) { this.owner = owner; this.text = text; }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int elapsed = ((Integer) animation.getAnimatedValue()).intValue();
        owner.textView.setText(ControlPanel.formatAnimatedText(owner, elapsed, text));
    }
}
