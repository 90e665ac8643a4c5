/*
 * Click handler for a play-type toggle view. It switches the player core's play type, tells the
 * commands and records the choice in PlayerSettings.
 */
package oblelio.android.cvplayer;

import android.view.View;

class PlayTypeToggleListener implements View.OnClickListener {
    final BasePlayerView playerView;

    final PlayerCore playerCore;

    final View view;

    PlayTypeToggleListener(BasePlayerView playerView, PlayerCore playerCore, View view) {
        this.playerView = playerView;
        this.playerCore = playerCore;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Without commands the click does nothing at all, not even the player switch.
        if (playerView.getCommands() != null) {
            // The view's selected state is read but never changed here, so the player gets the
            // inverse while the callback and the setting get the state itself. For example, an
            // unselected view gives switchPlayType(true), onPlayTypeChanged(false) and
            // PLAY_TYPE_DEFAULT.
            playerCore.switchPlayType(!view.isSelected());
            playerView.getCommands().onPlayTypeChanged(view.isSelected());
            PlayerSettings.setPlayType(playerView.getContext(), view.isSelected() ? PlayerSettings.PLAY_TYPE_ALTERNATE : PlayerSettings.PLAY_TYPE_DEFAULT);
            // The session core is updated only when a session exists.
            if (playerView.playerSession != null) {
                playerView.playerSession.getCore().updatePlayType(!view.isSelected());
            }
        }
    }
}
