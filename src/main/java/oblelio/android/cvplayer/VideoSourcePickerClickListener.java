/*
 * On a tap, opens the video source popup as a dismissable dialog. The saved source index is
 * preselected and the names come from the string array resource; the choice is passed on through
 * VideoSourceSelectCallback.
 */
package oblelio.android.cvplayer;

import android.view.View;

import java.util.Arrays;

import oblelio.android.cvplayer.control.VideoSourcePopup;

/**
 * Opens the picker of the video source (CC / Torlevo).
 */
class VideoSourcePickerClickListener implements View.OnClickListener {
    final BasePlayerView owner;
    final PlayItem playItem;

    VideoSourcePickerClickListener(BasePlayerView owner, PlayItem playItem) {
        this.owner = owner;
        this.playItem = playItem;
    }

    @Override
    public void onClick(View v) {
        VideoSourcePopup popup = new VideoSourcePopup(owner.getContext(),
                PlayerSettings.getVideoSourceIndex(owner.getContext()),
                Arrays.asList(owner.getContext().getResources().getStringArray(R.array.cv_video_sources)),
                new VideoSourceSelectCallback(this));
        owner.showDismissableDialog(popup);
    }
}
