package oblelio.android.cvplayer;

import android.view.View;

import oblelio.android.cvplayer.view.CVVideoDocContainer;

/**
 * Shows or hides the small video next to the slides of a replay.
 */
class VideoSwitchClickListener implements View.OnClickListener {
    final BasePlayerView view;
    final PlayerCore core;

    VideoSwitchClickListener(BasePlayerView view, PlayerCore core) {
        this.view = view;
        this.core = core;
    }

    @Override
    public void onClick(View v) {
        view.setDocType(v.isSelected() ? CVVideoDocContainer.VideoDocType.ONLY_DOC
                : CVVideoDocContainer.VideoDocType.DOC_LARGE_VIDEO_SMALL);
    }
}
