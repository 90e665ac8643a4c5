/*
 * Passes a speed chosen in the speed popup to the player commands, reached through the owning
 * click listener's context.
 */
package oblelio.android.cvplayer;

import oblelio.android.cvplayer.control.SpeedPopup;

class SpeedChangeListener implements SpeedPopup.SpeedSelectListener {
    final SpeedClickListener owner;

    SpeedChangeListener(SpeedClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSpeedSelected(float speed) {
        owner.playerContext.getController().setSpeed(speed);
    }
}
