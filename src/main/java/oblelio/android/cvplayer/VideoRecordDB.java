package oblelio.android.cvplayer;

import androidx.annotation.Nullable;

import oblelio.android.cvplayer.model.PlayProgress;

/**
 * Where the watching progress of the videos is kept.
 */
public interface VideoRecordDB {
    @Nullable
    PlayProgress getProgress(PlayItem playItem);

    boolean saveProgress(PlayItem playItem);
}
