/*
 * Flips the saved danmu setting on each click, stores the new value, then shows or hides the danmu
 * on the player view to match.
 */
package oblelio.android.cvplayer;

import android.view.View;

/**
 * Danmu (replay chat) on / off, remembered in the settings.
 */
class BarrageSwitchClickListener implements View.OnClickListener {
    final BasePlayerView view;
    final PlayerCore core;

    BarrageSwitchClickListener(BasePlayerView view, PlayerCore core) {
        this.view = view;
        this.core = core;
    }

    @Override
    public void onClick(View v) {
        // The new state is derived from the saved setting rather than from the view, so the stored
        // value and the view agree after every click.
        boolean enabled = !PlayerSettings.isDanmuEnabled(view.getContext());
        PlayerSettings.setDanmuEnabled(view.getContext(), enabled);
        view.setDanmuVisible(enabled);
    }
}
