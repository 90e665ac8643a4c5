package oblelio.android.cvplayer;

import android.view.View;

/**
 * Buy after a trial: the screen hosting the player (its PlayerViewClickListener) leads to the purchase.
 */
class BuyClickListener extends ControlPanel.PanelMenuItem {
    final BasePlayerView view;

    BuyClickListener(BasePlayerView view, String label) {
        super(label);
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.playerViewClickListener != null) {
            view.playerViewClickListener.onTapView(v);
        }
    }
}
