package oblelio.android.cvplayer;

import android.view.View;

/**
 * The back button of the player: like the BACK key, else closes the screen.
 */
class CloseClickListener implements View.OnClickListener {
    final BasePlayerView view;

    CloseClickListener(BasePlayerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!view.handleBackPressed()) {
            view.getActivity().onBackPressed();
        }
    }
}
