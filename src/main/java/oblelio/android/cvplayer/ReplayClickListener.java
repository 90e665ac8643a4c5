package oblelio.android.cvplayer;

import android.view.View;

/**
 * Replay from the control panel: reloads the current video from its start.
 */
class ReplayClickListener extends ControlPanel.PanelMenuItem {
    final BasePlayerView view;

    ReplayClickListener(BasePlayerView view, String label) {
        super(label);
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.getCommands() != null) {
            view.getCommands().retry(true);
        }
    }
}
