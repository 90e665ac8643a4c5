/*
 * Turns seek bar drags into seek callbacks on the player view. A drag start calls onSeekStart,
 * each user-made change sends a preview that may be null, and releasing sends the final position
 * only when one can be computed. Positions come from the current item of the player core's queue
 * and need a known, nonzero duration.
 */
package oblelio.android.cvplayer;

import android.widget.SeekBar;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BasePlayerView playerView;
    final PlayerContext playerCore;

    SeekBarListener(BasePlayerView playerView, PlayerContext playerCore) {

        this.playerView = playerView;
        this.playerCore = playerCore;
    }

    @Nullable
    private SeekInfo buildSeekInfo(int progress) {
        // 只有时长已知的当前视频才能seek
        PlayItem playItem = this.playerCore.getPlayItemQueue().current();
        if (playItem == null || playItem.getDuration() == 0) {
            return null;
        }
        // Treats progress as a percentage: e.g. 25 on a 200000 ms item gives 50000 ms.
        long seekPosition = (long) (progress * 0.01f * playItem.getDuration());

        SeekInfo seekInfo = SeekInfo.obtain();
        seekInfo.duration = playItem.getDuration();
        // Capped at 3 s before the end so a seek never lands right at the end.
        seekInfo.position = Math.min(seekPosition, playItem.getDuration() - TimeUnit.SECONDS.toMillis(3));
        return seekInfo;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            SeekInfo seekInfo = buildSeekInfo(progress);
            // seekInfo may be null here, and onSeekProgress receives it anyway.
            this.playerView.onSeekProgress(seekInfo);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.playerView.onSeekStart();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        SeekInfo seekInfo = buildSeekInfo(seekBar.getProgress());
        // A release with no current item or no known duration sends no completion.
        if (seekInfo != null) {
            this.playerView.onSeekComplete(seekInfo);
        }
    }
}
