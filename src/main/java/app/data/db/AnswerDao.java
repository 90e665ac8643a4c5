/*
 * Keeps the user's answers in the answers table, one row per serialize id, answer type local id,
 * question id and sub-question id. Every write goes through put, which replaces any row with the
 * same key, so the newest answer wins and gets a fresh time stamp. Batches from a list or a JSON
 * string go through insertAnswers in one transaction, while saveUserAnswer writes or removes a
 * single row. Counts and id lists come from AppDatabase's count and joinIds helpers.
 */
package app.data.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tellenix.bean.AnswerBean;
import com.tellenix.bean.TopicEntity;
import com.tellenix.enumerate.TopicAnswerSerializeType;

import java.util.List;

/** Answers stored per (serialize id, answer type, question, sub-question). */
public class AnswerDao {
    private final AppDatabase database;

    AnswerDao(AppDatabase database) {
        this.database = database;
    }

    /**
     * Counts rows, so a question with three answered sub-questions adds three.
     */
    public int countAnswers(String serializeId, TopicAnswerSerializeType type) {
        return database.count("SELECT COUNT(*) FROM answers WHERE serialize_id = ? AND answer_type = ?",
                serializeId, String.valueOf(type.getLocalId()));
    }

    /**
     * Either all rows are written or none: if a put throws, setTransactionSuccessful is skipped
     * and endTransaction rolls the batch back.
     */
    public void insertAnswers(List<AnswerBean> answers, TopicAnswerSerializeType type, String serializeId, boolean fromServer) {
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            for (AnswerBean answer : answers) {
                // For an AnswerBean the sub-question id comes from getQuestionBId and the answer
                // text from getAnsow.
                put(db, serializeId, type, answer.getQuestionId(), answer.getQuestionBId(), answer.getAnsow(), fromServer);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Stores the user's current answer to the entity; an empty answer removes it. */
    public void saveUserAnswer(String serializeId, TopicAnswerSerializeType type, TopicEntity entity, String answer) {
        SQLiteDatabase db = database.getWritableDatabase();
        // Only the row of this exact sub-question is deleted; answers to the other sub-questions
        // of the same question stay.
        if (answer == null || answer.isEmpty()) {
            db.delete("answers", "serialize_id = ? AND answer_type = ? AND question_id = ? AND sub_question_id = ?",
                    new String[]{serializeId, String.valueOf(type.getLocalId()),
                            String.valueOf(entity.getQuestionId()), String.valueOf(entity.getSubQuestionId())});
        } else {
            // Answers typed by the user are stored with from_server 0.
            put(db, serializeId, type, entity.getQuestionId(), entity.getSubQuestionId(), answer, false);
        }
    }

    /** Stores answers given as a JSON list of {questionId, questionBId, ansow} under serialize id "0". */
    public void save(String content, TopicAnswerSerializeType type) {
        List<AnswerBean> answers = new Gson().fromJson(content, new TypeToken<List<AnswerBean>>() {
        }.getType());
        // Gson yields null for null or empty content, and that case stores nothing.
        if (answers != null) {
            insertAnswers(answers, type, "0", false);
        }
    }

    /** Comma-separated ids of the questions answered under (serializeId, type). */
    public String getQuestionIds(String serializeId, TopicAnswerSerializeType type) {
        // DISTINCT lists a question once even when several of its sub-questions are answered, and
        // the numeric order gives, for example, "12,15".
        return database.joinIds("SELECT DISTINCT question_id FROM answers WHERE serialize_id = ? AND answer_type = ?"
                + " ORDER BY question_id", serializeId, String.valueOf(type.getLocalId()));
    }

    /**
     * Removes every stored answer of the set, whatever its question.
     */
    public void delete(String serializeId, TopicAnswerSerializeType type) {
        database.getWritableDatabase().delete("answers", "serialize_id = ? AND answer_type = ?",
                new String[]{serializeId, String.valueOf(type.getLocalId())});
    }

    /**
     * CONFLICT_REPLACE deletes the row with the same four-part key before inserting, so a repeated
     * save overwrites rather than failing.
     */
    private static void put(SQLiteDatabase db, String serializeId, TopicAnswerSerializeType type, int questionId,
                            int subQuestionId, String answer, boolean fromServer) {
        ContentValues values = new ContentValues();
        values.put("serialize_id", serializeId);
        values.put("answer_type", type.getLocalId());
        values.put("question_id", questionId);
        values.put("sub_question_id", subQuestionId);
        values.put("answer", answer);
        values.put("from_server", fromServer ? 1 : 0);
        // Write time in milliseconds; every save refreshes it.
        values.put("time", System.currentTimeMillis());
        db.insertWithOnConflict("answers", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
