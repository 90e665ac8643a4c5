package oblelio.android.cvplayer;

import android.view.View;

/**
 * Retry from the control panel: reloads the current video where it was.
 */
class RetryClickListener extends ControlPanel.PanelMenuItem {
    final BasePlayerView view;

    RetryClickListener(BasePlayerView view, String label) {
        super(label);
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.getCommands() != null) {
            view.getCommands().retry(false);
        }
    }
}
