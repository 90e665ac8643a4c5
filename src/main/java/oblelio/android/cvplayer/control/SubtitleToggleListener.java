/*
 * Click handler for the subtitle row and its switch: flips the stored subtitle setting, shows it
 * on the switch, shows a 字幕 toast and passes the new state to the popup's listener.
 */
package oblelio.android.cvplayer.control;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import oblelio.android.cvplayer.PlayerSettings;

/**
 * 字幕开关监听
 */

class SubtitleToggleListener implements View.OnClickListener {
    final SettingPopup popup;
    final SwitchCompat switchView;

    SubtitleToggleListener(SettingPopup popup, SwitchCompat switchView) {
        this.popup = popup;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View v) {
        // Reads the saved flag, not the switch, so a click on either the row or the switch toggles
        // once from saved state.
        boolean checked = !PlayerSettings.isSubtitleEnabled(popup.getContext());
        switchView.setChecked(checked);
        PlayerSettings.setSubtitleEnabled(popup.getContext(), checked);
        popup.showToggleMessage("字幕", checked);
        // popup.listener must be set, as it is called without a null check.
        popup.listener.onToggle(checked);
    }
}
