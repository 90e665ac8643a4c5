/*
 * Passes the chosen source index to the owner's commands, reached through the picker listener;
 * with no commands the choice is dropped and nothing is saved here.
 */
package oblelio.android.cvplayer;

import oblelio.android.cvplayer.control.VideoSourcePopup;

class VideoSourceSelectCallback implements VideoSourcePopup.VideoSourceSelectListener {
    final VideoSourcePickerClickListener outer;
    VideoSourceSelectCallback(VideoSourcePickerClickListener outer) { this.outer = outer; }
    @Override
    public void onSelected(int index) {
        if (outer.owner.getCommands() != null) {
            outer.owner.getCommands().switchVideoSource(index);
        }
    }
}
