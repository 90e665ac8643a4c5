/*
 * On a tap, opens the definition popup with the saved record index preselected and the live
 * definitions as choices. A pick comes back through RecordDefinitionSelectCallback, which reaches
 * the anchor and owner through this listener's fields.
 */
package oblelio.android.cvplayer;

import android.view.View;
import android.widget.TextView;

import oblelio.android.cvplayer.control.DefinitionPopup;

class RecordDefinitionPickerClickListener implements View.OnClickListener {
    final BasePlayerView owner;
    final TextView anchorView;
    RecordDefinitionPickerClickListener(BasePlayerView owner, TextView anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }
    @Override
    public void onClick(View v) {
        DefinitionPopup popup = new DefinitionPopup(
                owner.getContext(),
                PlayerSettings.getRecordDefinitionIndex(owner.getContext()),
                BasePlayerView.LIVE_DEFINITIONS,
                new RecordDefinitionSelectCallback(this)
        );
        owner.showDismissableDialog(popup);
    }
}
