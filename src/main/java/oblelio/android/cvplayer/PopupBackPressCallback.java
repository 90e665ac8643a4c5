/*
 * Back-press hook that closes the popup when it is showing and reports the press as consumed.
 * Otherwise it returns false and leaves the press unconsumed.
 */
package oblelio.android.cvplayer;

import oblelio.android.cvplayer.control.BasePopup;

class PopupBackPressCallback implements BasePlayerView.OnBackPressCallback {
    final BasePlayerView playerView;

    final BasePopup popup;

    PopupBackPressCallback(BasePlayerView playerView, BasePopup popup) {
        this.playerView = playerView;
        this.popup = popup;
    }

    @Override
    public boolean onBackPressed() {
        if (popup.isShowing()) {
            popup.dismiss();
            return true;
        }
        return false;
    }
}
