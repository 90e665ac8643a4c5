package app.data.db;

import com.tellenix.enumerate.TopicSource;

/** Question ids with notes, or favourites, by the section (source) the question belongs to. */
public class NoteDao {
    private final AppDatabase database;

    NoteDao(AppDatabase database) {
        this.database = database;
    }

    /** Comma-separated ids of the questions with a note; {@link TopicSource#All} takes every section. */
    public String getQuestionIds(TopicSource source) {
        return database.joinIds("SELECT f.question_id FROM favorites f WHERE f.note IS NOT NULL AND f.note != ''"
                + " AND (CAST(? AS INTEGER) = -1 OR EXISTS (SELECT 1 FROM topics t WHERE t.question_id = f.question_id AND t.page = ?))"
                + " ORDER BY f.time", String.valueOf(source.getId()), String.valueOf(source.getId()));
    }

    public String queryTopicKey(TopicSource source) {
        return getQuestionIds(source);
    }

    /** Comma-separated ids of the favourite questions of a section. */
    public String getFavoriteIds(TopicSource source) {
        return database.joinIds("SELECT f.question_id FROM favorites f WHERE f.favorite = 1"
                + " AND (CAST(? AS INTEGER) = -1 OR EXISTS (SELECT 1 FROM topics t WHERE t.question_id = f.question_id AND t.page = ?))"
                + " ORDER BY f.time", String.valueOf(source.getId()), String.valueOf(source.getId()));
    }
}
