package oblelio.android.cvplayer;

import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

/**
 * Hands display targets from the player view to the core's player. Each setter clears the old
 * target before setting the new one, and calls are skipped when there is no player.
 */
class VideoOutputBinder implements IPlayerView.VideoOutput {
    final MediaPlayerCore core;

    VideoOutputBinder(MediaPlayerCore core) {
        this.core = core;
    }

    @Override
    public void setSurface(@Nullable Surface surface) {
        if (core.player != null) {
            // Clears only if this surface is the current one, and then attaches it. A null
            // argument leaves the player with no video surface.
            core.player.clearVideoSurface(surface);
            core.player.setVideoSurface(surface);
        }
    }

    @Override
    public void setDisplay(@Nullable SurfaceHolder surfaceHolder) {
        if (core.player != null) {
            // Follows the same clear-then-set order as setSurface, for a SurfaceHolder instead of
            // a bare Surface.
            core.player.clearVideoSurfaceHolder(surfaceHolder);
            core.player.setVideoSurfaceHolder(surfaceHolder);
        }
    }
}
