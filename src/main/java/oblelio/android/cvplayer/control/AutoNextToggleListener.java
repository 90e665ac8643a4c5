/*
 * Click handler for the auto-play-next row and its switch: each click flips the stored setting,
 * shows it on the switch, and shows a toast built from the row's labelled option.
 */
package oblelio.android.cvplayer.control;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import oblelio.android.cvplayer.PlayerSettings;

/**
 * 自动播放下一集开关点击监听
 */
class AutoNextToggleListener implements View.OnClickListener {
    final SettingPopup popup;
    final SwitchCompat switchView;
    final View row;

    AutoNextToggleListener(SettingPopup popup, SwitchCompat switchView, View row) {
        this.popup = popup;
        this.switchView = switchView;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        // Negates the saved value rather than the switch state, so clicks on the row and on the
        // switch both toggle from the same source; the popup's listener is not told here.
        boolean checked = !PlayerSettings.isAutoPlayNext(popup.getContext());
        switchView.setChecked(checked);
        PlayerSettings.setAutoPlayNext(popup.getContext(), checked);
        popup.showToggleMessage(row, checked);
    }
}
