/*
 * Handles the next button. In the default play type it switches to the following video index;
 * otherwise it plays the next playable queue item as audio if that item has a local file.
 */
package oblelio.android.cvplayer;

import android.view.View;

import oblelio.android.cvplayer.util.ToastUtils;

class NextClickListener implements View.OnClickListener {
    final FullScreenPlayerView view;
    final PlayItem playItem;

    NextClickListener(FullScreenPlayerView view, PlayItem playItem) {
        this.view = view;
        this.playItem = playItem;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when the view has no commands.
        if (this.view.getCommands() != null) {
            // The play type is read from the saved settings on each click.
            if (PlayerSettings.getPlayType(view.getContext()) == PlayerSettings.PLAY_TYPE_DEFAULT) {
                // The index comes from the item captured at construction, not from the queue's
                // current item; index 4 becomes 5.
                this.view.getCommands().switchVideo(this.playItem.index + 1, false);
            } else {
                PlayItem nextPlayable = view.playerSession.getPlayItemQueue().nextPlayable();

                // An item without a local Uri gets a toast instead of audio playback.
                if (nextPlayable != null && nextPlayable.hasLocalUri()) {

                    this.view.getCommands().playAsAudio(nextPlayable.index);
                } else {


                    ToastUtils.show(view.getContext(), "下一个条目没有音频");
                }
            }
        }
    }
}
