/*
 * On click, opens a new speed popup as a dismissable dialog and wires its selection back through
 * SpeedChangeListener to the player commands.
 */
package oblelio.android.cvplayer;

import android.view.View;

import oblelio.android.cvplayer.control.SpeedPopup;

class SpeedClickListener implements View.OnClickListener {
    final FullScreenPlayerView view;
    final PlayerContext playerContext;


    SpeedClickListener(FullScreenPlayerView view, PlayerContext playerContext) {
        this.view = view;
        this.playerContext = playerContext;
    }

    @Override
    public void onClick(View v) {
        SpeedPopup speedPopup = new SpeedPopup(view.getContext());
        // The listener is set before the popup is shown, so a choice made as soon as it appears
        // still reaches the player.
        speedPopup.setListener(new SpeedChangeListener(this));
        view.showDismissableDialog(speedPopup);
    }
}
