/*
 * Stores progress per video in one private preferences file, under keys made of the video id plus
 * a suffix, and one "last.*" group that each save overwrites. saveProgress writes both groups in
 * one synchronous commit, then announces the id on a process-wide subject. getProgress and
 * lastRecord read the same keys back into small value types with final fields. The chapter id
 * comes from the map given at construction and is null when absent.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.tellenix.contract.communicate.ICourseDataManager;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import oblelio.android.cvplayer.model.PlayProgress;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Keeps the watching progress of each video (position, duration, completed) in preferences, and
 * which video was watched last (title and chapter too) for the course tab's "continue" row.
 */
public final class VideoRecordStore implements VideoRecordDB {
    /**
     * Shared by the instances and the static lastRecord, so both read the same file.
     */
    private static final String PREFERENCES = "oblelio.android.cvplayer.Record";
    /**
     * Static, so every instance emits into one stream; as a PublishSubject it does not replay, so
     * subscribers see only saves made after they subscribe.
     */
    private static final PublishSubject<Collection<String>> CHANGES = PublishSubject.create();
    private final SharedPreferences preferences;
    private final Map<String, String> chapterOfVideo;

    public VideoRecordStore(Context context) {
        // With an empty map, every saved chapter id is null.
        this(context, Collections.<String, String>emptyMap());
    }

    public VideoRecordStore(Context context, Map<String, String> chapterOfVideo) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.chapterOfVideo = chapterOfVideo;
    }

    /** The video watched last, or null when none was. */
    @Nullable
    public static ICourseDataManager.IVideoRecorderInfo lastRecord(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String videoId = preferences.getString("last.videoId", null);
        // Before any save the key is absent and null is returned rather than an empty record.
        if (videoId == null) {
            return null;
        }
        // Position and duration come from the per-video keys and default to 0; a missing title
        // reads as empty and a missing chapter as null.
        return new LastRecord(videoId, preferences.getString("last.chapterId", null), preferences.getString("last.title", ""),
                preferences.getLong(videoId + ".position", 0), preferences.getLong(videoId + ".duration", 0));
    }

    /** The ids of the videos whose progress was saved, as they are saved. */
    public static Observable<Collection<String>> changes() {
        return CHANGES;
    }

    @Nullable
    @Override
    public PlayProgress getProgress(PlayItem playItem) {
        String key = playItem.getVideoId();
        // Only the position key is checked: a video never saved gives null, and for a saved one
        // the defaults fill any missing value.
        if (!preferences.contains(key + ".position")) {
            return null;
        }
        return new Progress(preferences.getLong(key + ".position", 0), preferences.getLong(key + ".duration", 0),
                preferences.getBoolean(key + ".completed", false));
    }

    @Override
    public boolean saveProgress(PlayItem playItem) {
        String key = playItem.getVideoId();
        // commit() writes synchronously and its result is returned. For example, saving video "v1"
        // at 30000 of 60000 ms sets v1.position=30000 and v1.duration=60000, and points
        // last.videoId at v1.
        boolean saved = preferences.edit()
                .putLong(key + ".position", playItem.getCurrentPosition())
                .putLong(key + ".duration", playItem.getDuration())
                .putBoolean(key + ".completed", playItem.isCompleted())
                .putString("last.videoId", key)
                .putString("last.title", playItem.getTitle())
                .putString("last.chapterId", chapterOfVideo.get(key))
                .commit();
        // Emitted even when the commit fails, and delivered on the calling thread.
        CHANGES.onNext(Collections.singletonList(key));
        return saved;
    }

    /**
     * Snapshot of the last.* keys at read time; later saves do not change it.
     */
    private static final class LastRecord implements ICourseDataManager.IVideoRecorderInfo {
        final String videoId;
        final String chapterId;
        final String title;
        final long position;
        final long duration;

        LastRecord(String videoId, String chapterId, String title, long position, long duration) {
            this.videoId = videoId;
            this.chapterId = chapterId;
            this.title = title;
            this.position = position;
            this.duration = duration;
        }

        @Override
        public String getVideoId() {
            return videoId;
        }

        @Override
        public String getChapterId() {
            return chapterId;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public long getCurrentPosition() {
            return position;
        }

        @Override
        public long getDuration() {
            return duration;
        }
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
            // Always 0, since saveProgress stores no maximum watched position.
            return 0;
        }
    }
}
