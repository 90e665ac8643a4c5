/*
 * Applies a picked definition: it labels the anchor with the list entry and saves the index. It
 * then switches the definition when the owner has commands; an index outside the list throws from
 * get.
 */
package oblelio.android.cvplayer;

import oblelio.android.cvplayer.control.DefinitionPopup;

class RecordDefinitionSelectCallback implements DefinitionPopup.DefinitionSelectListener {
    final RecordDefinitionPickerClickListener outer;
    RecordDefinitionSelectCallback(RecordDefinitionPickerClickListener outer) { this.outer = outer; }
    @Override
    public void onSelected(int index) {
        outer.anchorView.setText(BasePlayerView.LIVE_DEFINITIONS.get(index));
        PlayerSettings.setRecordDefinitionIndex(outer.owner.getContext(), index);
        if (outer.owner.getCommands() != null) {
            outer.owner.getCommands().switchDefinition(index);
        }
    }
}
