/*
 * Reloads the current playlist item at its own index, without zeroing progress, playing as audio
 * or switching source, and does nothing when nothing is selected.
 */
package oblelio.android.cvplayer;

import android.os.Message;

/**
 * 重新加载并播放当前视频
 */
class ReloadCurrentHandler implements MessageCallback {
    final PlayerStateStore store;

    ReloadCurrentHandler(PlayerStateStore store) {
        this.store = store;
    }

    @Override
    public boolean handleMessage(Message inMsg) {
        PlayItem playItem = store.getCurrentVideo();
        if (playItem != null) {
            store.loadAndPlay(inMsg, playItem.index, false, false,false);
        }

        return true;
    }
}
