package oblelio.android.cvplayer;

import oblelio.android.cvplayer.control.SettingPopup;

class SubtitleToggleListener implements SettingPopup.AutoNextChangeListener {
    final SubtitleClickListener owner;

    SubtitleToggleListener(SubtitleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onToggle(boolean subtitle) {
        // The session is read at toggle time, and the change is dropped if it is gone; the toggle
        // shows or hides the subtitle line.
        PlayerContext session = owner.view.playerSession;
        if (session != null) {
            owner.view.setSubtitleVisible(subtitle);
        }
    }
}
