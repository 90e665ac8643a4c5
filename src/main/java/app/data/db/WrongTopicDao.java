package app.data.db;

/** Question ids of the wrong-question book. */
public class WrongTopicDao {
    private final AppDatabase database;

    WrongTopicDao(AppDatabase database) {
        this.database = database;
    }

    /** Ids of the wrong questions with the status, of one subject or of all (-1). */
    public String getQuestionIds(int subjectId, int status) {
        return database.joinIds("SELECT question_id FROM wrong_topics WHERE status = ? AND (CAST(? AS INTEGER) = -1 OR subject_id = ?)"
                + " ORDER BY time", String.valueOf(status), String.valueOf(subjectId), String.valueOf(subjectId));
    }

    public long countWrongTopics(int subjectId, int status) {
        return database.count("SELECT COUNT(*) FROM wrong_topics WHERE status = ? AND (CAST(? AS INTEGER) = -1 OR subject_id = ?)",
                String.valueOf(status), String.valueOf(subjectId), String.valueOf(subjectId));
    }
}
