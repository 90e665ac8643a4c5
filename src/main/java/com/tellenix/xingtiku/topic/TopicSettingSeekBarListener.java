/*
 * Forwards seek bar moves in TopicSettingPopupWindow to its listener as onSelected(progress). Only
 * changes made by the user are forwarded.
 */
package com.tellenix.xingtiku.topic;

import android.widget.SeekBar;

class TopicSettingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TopicSettingPopupWindow window;

    TopicSettingSeekBarListener(TopicSettingPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code reports fromUser as false and is not echoed back to the listener.
        if (fromUser) {
            window.listener.onSelected(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
