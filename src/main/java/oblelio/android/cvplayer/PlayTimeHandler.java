/*
 * Handles a duration message for the current item. It stores the duration and sends it to the UI.
 * It adds a network notice when streaming over mobile data and a trial-limit notice for role type
 * 1.
 */
package oblelio.android.cvplayer;

import android.os.Message;

import java.text.MessageFormat;

import oblelio.android.cvplayer.util.CvUtils;
import oblelio.android.cvplayer.util.NetworkUtils;

class PlayTimeHandler implements MessageCallback {
    final PlayerStateStore presenter;

    PlayTimeHandler(PlayerStateStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (presenter.getCurrentVideo() != null) {
            // msg.obj must be a Long; a null throws on unboxing.
            presenter.getCurrentVideo().setDuration((long) (msg.obj));
            presenter.sendUi(4, msg);

            // Code 9 is sent only on a mobile network, and only for sources that are not local
            // playback.
            if (NetworkUtils.isMobileNetwork(presenter.context)
                    && !presenter.getCurrentVideo().mediaSourceType.localPlay) {
                presenter.sendUi(9, msg);
            }
            // 试听角色
            if (presenter.getCurrentVideo().getRoleType() == 1) {
                String message =
                        MessageFormat.format(
                                "试听{0}",
                                CvUtils.formatTime(presenter.getCurrentVideo().getLimitWatchPosition()));
                // Message.getData creates the Bundle if none exists, so the text rides on the same
                // message sent under code 3.
                msg.getData().putString("message", message);
                presenter.sendUi(3, msg);
            }
        }
        return true;
    }
}
