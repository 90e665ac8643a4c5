/*
 * On click, opens a dismissable dialog listing the current play queue. Choosing a row goes through
 * DefinitionItemClickListener, which reaches the player commands through this listener's context.
 */
package oblelio.android.cvplayer;

import android.view.View;

class DefinitionClickListener implements View.OnClickListener {
    final FullScreenPlayerView view;
    final PlayerContext playerContext;

    DefinitionClickListener(FullScreenPlayerView view, PlayerContext playerContext) {
        this.view = view;
        this.playerContext = playerContext;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click, so it shows the queue as it is at that moment.
        DefinitionDialog definitionDialog = new DefinitionDialog(view.getContext(), playerContext.getPlayItemQueue(), new DefinitionItemClickListener(this));
        view.showDismissableDialog(definitionDialog);
    }
}
