/*
 * Pushes document items from DocUpdater to the current player view through setDocItems.
 * ProgressTicker triggers this through docUpdater.update for non-VOD items.
 */
package oblelio.android.cvplayer;

import java.util.List;

import media.source.liverecord.DocItem;
import media.source.liverecord.DocUpdater;

class SubtitleListener implements DocUpdater.OnDocItemsListener {

    final MediaPlayerCore core;

    SubtitleListener(MediaPlayerCore mediaPlayerCore) {
        core = mediaPlayerCore;
    }

    @Override
    public void onDocItems(List<DocItem> docItemList) {
        core.playerCore.getPlayerView().setDocItems(docItemList);
    }
}
