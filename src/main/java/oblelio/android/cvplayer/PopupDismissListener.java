/*
 * When the popup closes, removes its back-press callback from the player view's list, so later
 * back presses no longer reach a dismissed popup.
 */
package oblelio.android.cvplayer;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final BasePlayerView playerView;

    final BasePlayerView.OnBackPressCallback callback;

    PopupDismissListener(BasePlayerView playerView, BasePlayerView.OnBackPressCallback callback) {
        this.playerView = playerView;
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        playerView.getOnBackPressCallBackList().remove(callback);
    }
}
