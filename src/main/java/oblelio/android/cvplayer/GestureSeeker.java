/*
 * Computes seek targets for a horizontal gesture from the current item of the view's player
 * session. Both methods give up, with null or false, when there is no session, no current item or
 * a duration of zero, so canSeek agrees with whether computeSeekInfo would produce a result.
 */
package oblelio.android.cvplayer;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

class GestureSeeker implements CVGestureProcessor.SeekInfoProvider {
    final BasePlayerView playerView;

    GestureSeeker(BasePlayerView playerView) {

        this.playerView = playerView;
    }

    @Override
    @Nullable
    public SeekInfo computeSeekInfo(@FloatRange(from = -1.0, to = 1.0) float progress) {
        PlayerContext playerSession = this.playerView.playerSession;
        if (playerSession == null) {
            return null;
        }
        PlayItem playItem = playerSession.getPlayItemQueue().current();

        if (playItem == null || playItem.getDuration() == 0) {
            return null;
        }
        SeekInfo seekInfo = SeekInfo.obtain();
        long duration = playItem.getDuration();
        long currentPosition = playItem.getCurrentPosition();
        seekInfo.duration = duration;
        // A full swipe (progress ±1) moves 40% of the duration, clamped between 0 and 3 s before
        // the end; e.g. duration 100000, position 20000, progress 0.5 gives 20000 + 20000 = 40000.
        // Under 3 s long, the upper bound goes negative and max yields 0.
        seekInfo.position = Math.max(0L, Math.min((long) (currentPosition + progress * duration * 0.4f), duration - TimeUnit.SECONDS.toMillis(3)));
        return seekInfo;
    }

    @Override
    public boolean canSeek() {
        PlayerContext playerSession = this.playerView.playerSession;
        if (playerSession == null) {
            return false;
        }
        PlayItem playItem = playerSession.getPlayItemQueue().current();
        return !(playItem == null || playItem.getDuration() == 0);
    }
}
