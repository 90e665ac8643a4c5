package oblelio.android.cvplayer.model;

/**
 * Saved watching progress of a video.
 */
public interface PlayProgress {
    long getCurrentPosition();

    long getDuration();

    boolean isCompleted();

    @Deprecated
    long getMaxWatchPosition();
}
