package oblelio.android.cvplayer;

import oblelio.android.cvplayer.control.DefinitionPopup;

class SpeedSelectCallback implements DefinitionPopup.DefinitionSelectListener {
    final SpeedPickerClickListener outer;
    SpeedSelectCallback(SpeedPickerClickListener outer) { this.outer = outer; }
    @Override
    public void onSelected(int index) {
        outer.anchorView.setText(BasePlayerView.LIVE_DEFINITIONS.get(index));
        PlayerSettings.setRecordDefinitionIndex(outer.owner.getContext(), index);
        if (outer.owner.getCommands() != null) {
            outer.owner.getCommands().switchDefinition(index);
        }
    }
}
