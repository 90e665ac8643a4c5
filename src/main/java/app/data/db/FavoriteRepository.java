package app.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.db.FavoriteTopicInfo;
import com.tellenix.bean.db.UploadUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.topic.ProductTypes;

/**
 * Favourites and notes of questions (one row per question: a favourite flag and a note), the queue
 * of their changes to upload, and question counts of the bank. Type codes: 3 is the favourite,
 * any other code the note. A null context uses the database opened by the page.
 */
public class FavoriteRepository {
    public static final int TYPE_FAVORITE = 3;

    private FavoriteRepository() {
    }

    private static AppDatabase db(Context context) {
        return context == null ? AppDatabase.getInstance() : AppDatabase.getInstance(context);
    }

    public static int getTopicCount(Context context, int chapterId) {
        return db(context).topicDao().countByChapter(chapterId);
    }

    /** Questions of one section (PageSet value) of the current product. */
    public static int getTotalTopicCount(Context context, int page) {
        return db(context).topicDao().countByPage(ProductTypes.current(context), page);
    }

    /** Favourite questions of every section, as the 收藏 screen lists them. */
    public static int countFavorites(Context context) {
        return db(context).count("SELECT COUNT(*) FROM favorites WHERE favorite = 1");
    }

    /** Questions with a note, as the 笔记 screen lists them. */
    public static int countNotes(Context context) {
        return db(context).count("SELECT COUNT(*) FROM favorites WHERE note IS NOT NULL AND note != ''");
    }

    /** Questions in the wrong-question book, whatever their status. */
    public static int countWrongTopics(Context context) {
        return db(context).count("SELECT COUNT(*) FROM wrong_topics");
    }

    public static void addFavorite(Context context, FavoriteTopicInfo info, boolean upload) {
        AppDatabase database = db(context);
        update(database, info.getTestID(), "favorite", 1, info.getMainitem());
        if (upload) {
            saveUploadInfos(database, Collections.singletonList(
                    new UploadUserInfo(info.getTestID(), 1, 1, "", System.currentTimeMillis())));
        }
    }

    public static void removeFavorite(Context context, int questionId) {
        update(db(context), questionId, "favorite", 0, null);
    }

    /** Marks the question as favourite (or not). */
    public static void saveNoteById(Context context, int questionId, boolean favorite) {
        update(db(context), questionId, "favorite", favorite ? 1 : 0, null);
    }

    /** Saves the note text of the question. */
    public static void saveNoteInfo(Context context, FavoriteTopicInfo info) {
        update(db(context), info.getTestID(), "note", info.getTestnote(), info.getMainitem());
    }

    /** Removes the favourite (type 3) or the note (other types) of one question. */
    public static void delete(Context context, int questionId, int type) {
        if (type == TYPE_FAVORITE) {
            removeFavorite(context, questionId);
        } else {
            update(db(context), questionId, "note", null, null);
        }
    }

    /** Removes every favourite (type 3) or note of one section (TopicSource id, -1 all). */
    public static void removeBySource(Context context, int sourceId, int type) {
        String column = type == TYPE_FAVORITE ? "favorite" : "note";
        ContentValues values = new ContentValues();
        values.putNull(column);
        db(context).getWritableDatabase().update("favorites", values,
                "CAST(? AS INTEGER) = -1 OR question_id IN (SELECT question_id FROM topics WHERE page = ?)",
                new String[]{String.valueOf(sourceId), String.valueOf(sourceId)});
    }

    public static void saveUploadInfos(Context context, List<UploadUserInfo> infos) {
        saveUploadInfos(db(context), infos);
    }

    private static void saveUploadInfos(AppDatabase database, List<UploadUserInfo> infos) {
        SQLiteDatabase db = database.getWritableDatabase();
        for (UploadUserInfo info : infos) {
            ContentValues values = new ContentValues();
            values.put("topic_id", info.topicId);
            values.put("kind", info.kind);
            values.put("action", info.action);
            values.put("content", info.content);
            values.put("time", info.time);
            db.insert("upload_infos", null, values);
        }
    }

    /** List rows for the favourites/notes screen; sub-questions of a shared stem are shown once each. */
    public static List<FavoriteTopicInfo> toFavoriteTopicInfos(List<TopicEntity> topics) {
        List<FavoriteTopicInfo> infos = new ArrayList<>();
        for (TopicEntity topic : topics) {
            FavoriteTopicInfo info = new FavoriteTopicInfo();
            info.setTestID(topic.getQuestionId());
            info.setTestnote(topic.getMyNote());
            info.setMainitem(topic.getMainTestItem());
            List<String> answers = new ArrayList<>();
            for (char letter : topic.getRightAnswer().toCharArray()) {
                int index = letter - 'A';
                answers.add(index >= 0 && index < topic.getOptions().size() ? letter + "." + topic.getOptions().get(index) : String.valueOf(letter));
            }
            info.setText(topic.getCommonSubject(), topic.getTestSubject(), answers);
            infos.add(info);
        }
        return infos;
    }

    private static void update(AppDatabase database, int questionId, String column, Object value, String mainitem) {
        SQLiteDatabase db = database.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT 1 FROM favorites WHERE question_id = ?", new String[]{String.valueOf(questionId)});
        boolean exists;
        try {
            exists = c.moveToFirst();
        } finally {
            c.close();
        }
        ContentValues values = new ContentValues();
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else {
            values.put(column, value.toString());
        }
        values.put("time", System.currentTimeMillis());
        if (mainitem != null) {
            values.put("mainitem", mainitem);
        }
        if (exists) {
            db.update("favorites", values, "question_id = ?", new String[]{String.valueOf(questionId)});
        } else {
            values.put("question_id", questionId);
            db.insert("favorites", null, values);
        }
    }
}
