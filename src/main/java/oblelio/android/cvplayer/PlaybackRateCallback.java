package oblelio.android.cvplayer;

import oblelio.android.cvplayer.control.VideoSourcePopup;

class PlaybackRateCallback implements VideoSourcePopup.VideoSourceSelectListener {
    final RateClickListener outer;
    PlaybackRateCallback(RateClickListener outer) { this.outer = outer; }
    @Override
    public void onSelected(int index) {
        if (outer.owner.getCommands() != null) {
            outer.owner.getCommands().switchVideoSource(index);
        }
    }
}
