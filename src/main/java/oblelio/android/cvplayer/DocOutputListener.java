/*
 * Passes a document page chosen in the player view to the core's document loader.
 */
package oblelio.android.cvplayer;

import media.source.liverecord.DocPage;

class DocOutputListener implements IPlayerView.DocOutput {
    final MediaPlayerCore core;

    DocOutputListener(MediaPlayerCore core) {
        this.core = core;
    }

    @Override
    public void onDocSelected(DocPage docPage) {
        core.docLoader.selectPage(docPage);
    }
}
