package app.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.db.TopicWrongBean;
import com.tellenix.enumerate.TopicAnswerSerializeType;

import java.util.ArrayList;
import java.util.List;

/** Reads questions of the bank joined with the user's stored answer, note, favourite and wrong status. */
public class TopicDao {
    private final AppDatabase database;

    TopicDao(AppDatabase database) {
        this.database = database;
    }

    /**
     * The questions (with all their sub-questions) whose ids are in the comma-separated list, in
     * that order. Answers stored under (serializeId, type) are filled in; a null serializeId
     * loads none. The time stamp of the page session does not narrow the answers.
     */
    public List<TopicEntity> queryTopics(String questionIds, TopicAnswerSerializeType type, long timeStamp, String serializeId) {
        List<TopicEntity> topics = new ArrayList<>();
        if (questionIds == null || questionIds.trim().isEmpty()) {
            return topics;
        }
        SQLiteDatabase db = database.getReadableDatabase();
        Gson gson = new Gson();
        for (String id : questionIds.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Cursor c = db.rawQuery("SELECT t.question_id, t.sub_question_id, t.chapter_id, t.topic_type, t.ui_type,"
                    + " t.mainitem, t.common_subject, t.test_subject, t.options, t.right_answer, t.analysis, t.sub_index,"
                    + " t.sub_count, a.answer, f.favorite, f.note, w.subject_id, w.status FROM topics t"
                    + " LEFT JOIN answers a ON a.question_id = t.question_id AND a.sub_question_id = t.sub_question_id"
                    + " AND a.serialize_id = ? AND a.answer_type = ?"
                    + " LEFT JOIN favorites f ON f.question_id = t.question_id"
                    + " LEFT JOIN wrong_topics w ON w.question_id = t.question_id"
                    + " WHERE t.question_id = ? ORDER BY t.sub_index",
                    new String[]{serializeId == null ? "" : serializeId, String.valueOf(type.getLocalId()), id.trim()});
            try {
                while (c.moveToNext()) {
                    TopicEntity entity = new TopicEntity(c.getInt(0), c.getInt(1), c.getInt(2),
                            TopicEntity.TopicType.valueOf(c.getString(3)), c.getInt(4));
                    List<String> options = gson.fromJson(c.getString(8), new TypeToken<List<String>>() {
                    }.getType());
                    entity.setContent(c.getString(5), c.getString(6), c.getString(7),
                            options == null ? new ArrayList<String>() : options, c.getString(9), c.getString(10),
                            c.getInt(11), c.getInt(12));
                    entity.setUserAnswer(c.getString(13));
                    entity.setMyFavorite(!c.isNull(14) && c.getInt(14) == 1);
                    entity.setMyNote(c.getString(15));
                    if (!c.isNull(17)) {
                        entity.setTopicWrongInfo(new TopicWrongBean(entity.getQuestionId(), c.getInt(16), c.getInt(17)));
                    }
                    topics.add(entity);
                }
            } finally {
                c.close();
            }
        }
        return topics;
    }

    /** Comma-separated ids of the questions of a chapter or test, in bank order. */
    public String getQuestionIds(int chapterId) {
        return database.joinIds("SELECT DISTINCT question_id FROM topics WHERE chapter_id = ? ORDER BY question_id",
                String.valueOf(chapterId));
    }

    /** Number of questions (sub-questions counted singly) of a chapter or test. */
    public int countByChapter(int chapterId) {
        return database.count("SELECT COUNT(*) FROM topics WHERE chapter_id = ?", String.valueOf(chapterId));
    }

    /** The section (PageSet value) a question belongs to, 0 when unknown. */
    public int getPage(int questionId) {
        return database.count("SELECT IFNULL(MAX(page), 0) FROM topics WHERE question_id = ?", String.valueOf(questionId));
    }

    /** Number of questions of one section (PageSet value) of a product. */
    public int countByPage(String product, int page) {
        return database.count("SELECT COUNT(*) FROM topics WHERE product = ? AND page = ?", product, String.valueOf(page));
    }
}
