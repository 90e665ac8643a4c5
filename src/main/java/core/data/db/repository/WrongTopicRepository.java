package core.data.db.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tellenix.bean.db.TopicWrongBean;
import com.tellenix.bean.response.TopicWrongResponse;

import java.util.ArrayList;
import java.util.List;

import app.data.db.AppDatabase;

/**
 * The wrong-question book. A question answered wrong enters with status 0 (未掌握) under the
 * section its question belongs to; each right answer afterwards moves it on to 1 (待强化) and
 * 2 (已消灭); a wrong answer sets it back to 0.
 */
public class WrongTopicRepository {
    private WrongTopicRepository() {
    }

    private static SQLiteDatabase db() {
        return AppDatabase.getInstance().getWritableDatabase();
    }

    public static TopicWrongBean getWrongBean(int questionId) {
        Cursor c = db().rawQuery("SELECT subject_id, status FROM wrong_topics WHERE question_id = ?",
                new String[]{String.valueOf(questionId)});
        try {
            return c.moveToFirst() ? new TopicWrongBean(questionId, c.getInt(0), c.getInt(1)) : null;
        } finally {
            c.close();
        }
    }

    /** Records one answer to the question; a right answer to a question not in the book changes nothing. */
    public static void saveWrongStatus(String questionId, boolean wrong) {
        int id = Integer.parseInt(questionId);
        TopicWrongBean bean = getWrongBean(id);
        if (bean == null) {
            if (!wrong) {
                return;
            }
            bean = new TopicWrongBean(id, (int) AppDatabase.getInstance().getTopicDao().getPage(id), 0);
        }
        bean.onAnswered(!wrong);
        saveWrongBean(bean);
    }

    public static void saveWrongBean(TopicWrongBean bean) {
        ContentValues values = new ContentValues();
        values.put("question_id", bean.getQuestionId());
        values.put("subject_id", bean.getSubjectId());
        values.put("status", bean.getCurrentTopicWrongStatus());
        values.put("time", System.currentTimeMillis());
        db().insertWithOnConflict("wrong_topics", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Number of questions with the status, of one subject or of all (-1). */
    public static long countWrongTopics(int subjectId, int status) {
        return AppDatabase.getInstance().getWrongTopicDao().countWrongTopics(subjectId, status);
    }

    /** Sets the status of one question of the book (e.g. marked as handled). */
    public static void setStatus(int questionId, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        db().update("wrong_topics", values, "question_id = ?", new String[]{String.valueOf(questionId)});
    }

    public static void delete(int questionId) {
        db().delete("wrong_topics", "question_id = ?", new String[]{String.valueOf(questionId)});
    }

    /** Adds the questions the server keeps as wrong that are not in the local book yet. */
    public static void saveWrongTopics(List<TopicWrongResponse.TopicWrongItem> items) {
        if (items == null) {
            return;
        }
        for (TopicWrongResponse.TopicWrongItem item : items) {
            if (getWrongBean(item.id) == null) {
                saveWrongStatus(String.valueOf(item.id), true);
            }
        }
    }

    public static List<TopicWrongResponse.TopicWrongItem> getLocalWrongTopics() {
        List<TopicWrongResponse.TopicWrongItem> items = new ArrayList<>();
        for (String id : AppDatabase.getInstance().getWrongTopicDao().getQuestionIds(-1, 0).split(",")) {
            if (!id.isEmpty()) {
                TopicWrongResponse.TopicWrongItem item = new TopicWrongResponse.TopicWrongItem();
                item.id = Integer.parseInt(id);
                items.add(item);
            }
        }
        return items;
    }

    /** Removes the comma-separated question ids from the book. */
    public static void deleteByIds(String ids) {
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                delete(Integer.parseInt(id.trim()));
            }
        }
    }

    public static void clear() {
        db().delete("wrong_topics", null, null);
    }
}
