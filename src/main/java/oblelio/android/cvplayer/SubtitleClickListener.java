package oblelio.android.cvplayer;

import android.view.View;

import oblelio.android.cvplayer.control.SettingPopup;

class SubtitleClickListener implements View.OnClickListener {
    final FullScreenPlayerView view;

    SubtitleClickListener(FullScreenPlayerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // No popup opens without a session or a current item; the popup's subtitle toggle shows or
        // hides the subtitle line.
        PlayerContext playerContext = this.view.playerSession;
        if (playerContext != null) {
            PlayItem playItem = playerContext.getPlayItemQueue().current();
            if (playItem != null) {
                SettingPopup settingPopup = new SettingPopup(this.view.getContext(), playItem, new SubtitleToggleListener(this));
                this.view.showDismissableDialog(settingPopup);
            }
        }
    }
}
