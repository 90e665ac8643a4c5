package oblelio.android.cvplayer;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import oblelio.android.cvplayer.model.PlayProgress;

/**
 * Keeps the watching progress of each video (position, duration, completed) in preferences.
 */
public final class VideoRecordStore implements VideoRecordDB {
    private final SharedPreferences preferences;

    public VideoRecordStore(Context context) {
        preferences = context.getSharedPreferences("oblelio.android.cvplayer.Record", Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public PlayProgress getProgress(PlayItem playItem) {
        String key = playItem.getVideoId();
        if (!preferences.contains(key + ".position")) {
            return null;
        }
        return new Progress(preferences.getLong(key + ".position", 0), preferences.getLong(key + ".duration", 0),
                preferences.getBoolean(key + ".completed", false));
    }

    @Override
    public boolean saveProgress(PlayItem playItem) {
        String key = playItem.getVideoId();
        return preferences.edit()
                .putLong(key + ".position", playItem.getCurrentPosition())
                .putLong(key + ".duration", playItem.getDuration())
                .putBoolean(key + ".completed", playItem.isCompleted())
                .commit();
    }

    private static final class Progress implements PlayProgress {
        final long position;
        final long duration;
        final boolean completed;

        Progress(long position, long duration, boolean completed) {
            this.position = position;
            this.duration = duration;
            this.completed = completed;
        }

        @Override
        public long getCurrentPosition() {
            return position;
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public boolean isCompleted() {
            return completed;
        }

        @Override
        public long getMaxWatchPosition() {
            return 0;
        }
    }
}
