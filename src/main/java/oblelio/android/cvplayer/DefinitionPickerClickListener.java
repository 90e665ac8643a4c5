/*
 * A click opens a DefinitionPopup that lists BasePlayerView.VOD_DEFINITIONS with the saved VOD
 * definition index preselected, and shows it through the owner's dismissable-dialog helper. The
 * choice comes back through a DefinitionSelectCallback that points back to this listener.
 */
package oblelio.android.cvplayer;

import android.view.View;
import android.widget.TextView;

import oblelio.android.cvplayer.control.DefinitionPopup;

class DefinitionPickerClickListener implements View.OnClickListener {
    final BasePlayerView owner;
    final TextView anchorView;
    DefinitionPickerClickListener(BasePlayerView owner, TextView anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }
    @Override
    public void onClick(View v) {
        // The saved index is read again on every click, so the popup marks whatever
        // DefinitionSelectCallback stored most recently.
        DefinitionPopup popup = new DefinitionPopup(
                owner.getContext(),
                PlayerSettings.getVodDefinitionIndex(owner.getContext()),
                BasePlayerView.VOD_DEFINITIONS,
                new DefinitionSelectCallback(this)
        );
        owner.showDismissableDialog(popup);
    }
}
