/*
 * Applies a definition picked in the popup: it shows that entry's label on the anchor text view,
 * saves the index to PlayerSettings, and then asks the owner's commands to switch.
 */
package oblelio.android.cvplayer;

import oblelio.android.cvplayer.control.DefinitionPopup;

class DefinitionSelectCallback implements DefinitionPopup.DefinitionSelectListener {
    final DefinitionPickerClickListener outer;
    DefinitionSelectCallback(DefinitionPickerClickListener outer) { this.outer = outer; }
    @Override
    public void onSelected(int index) {
        outer.anchorView.setText(BasePlayerView.VOD_DEFINITIONS.get(index));
        PlayerSettings.setVodDefinitionIndex(outer.owner.getContext(), index);
        // When getCommands returns null, the label and the saved index still change, but no switch
        // is requested.
        if (outer.owner.getCommands() != null) {
            outer.owner.getCommands().switchDefinition(index);
        }
    }
}
