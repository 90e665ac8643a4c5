/*
 * Toggles the clicked view's selected state and maps it to a layout: selected puts the slides
 * large and the video small, and unselected the reverse, so the button's state mirrors the layout.
 */
package oblelio.android.cvplayer;

import android.view.View;

import oblelio.android.cvplayer.view.CVVideoDocContainer;

/**
 * Swaps the large and the small view (video / slides) of a replay.
 */
class DocSwitchClickListener implements View.OnClickListener {
    final BasePlayerView view;
    final PlayerCore core;

    DocSwitchClickListener(BasePlayerView view, PlayerCore core) {
        this.view = view;
        this.core = core;
    }

    @Override
    public void onClick(View v) {
        // The state flips first, so the read below sees the new value.
        v.setSelected(!v.isSelected());
        view.setDocType(v.isSelected() ? CVVideoDocContainer.VideoDocType.DOC_LARGE_VIDEO_SMALL
                : CVVideoDocContainer.VideoDocType.VIDEO_LARGE_DOC_SMALL);
    }
}
