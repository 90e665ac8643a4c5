/*
 * Handles a tap on one row of the speed list. It takes the speed at the row's bound position from
 * the shared list. Only when that differs from the speed read at popup creation does it save it,
 * tell the listener, close the popup and show a toast.
 */
package oblelio.android.cvplayer.control;

import android.view.View;

import java.text.MessageFormat;

import oblelio.android.cvplayer.PlayerSettings;
import oblelio.android.cvplayer.util.ToastUtils;

class SpeedClickListener implements View.OnClickListener {
    final int position;
    final SpeedPopup.SpeedAdapter adapter;

    SpeedClickListener(SpeedPopup.SpeedAdapter adapter, int position) {
        this.adapter = adapter;

        this.position = position;
    }

    @Override
    public void onClick(View v) {
        float newSpeed = SpeedPopup.speeds.get(position);
        // Tapping the current speed does nothing, and the popup stays open.
        if (newSpeed != adapter.popup.currentSpeed) {
            PlayerSettings.setPlaybackSpeed(adapter.popup.getContext(), newSpeed);
            if (adapter.popup.listener != null)
                adapter.popup.listener.onSpeedSelected(newSpeed);
            adapter.popup.dismiss();
            // MessageFormat formats the number into the text, so 1.5 yields 切换至1.5倍速.
            ToastUtils.show(adapter.popup.getContext(),
                    MessageFormat.format("切换至{0}倍速", newSpeed));
        }
    }
}
