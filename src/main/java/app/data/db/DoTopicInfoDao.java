/*
 * Stores each progress record as Gson JSON text in one row of do_topic_info, keyed by user, the
 * type's enum name and serialize id. A save replaces any row with the same key, and a find parses
 * the stored JSON back. The string-based save parses the JSON first and takes the serialize id
 * from the record itself.
 */
package app.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.DoTopicInfoSerializeType;

/** Progress records (DoTopicInfo as JSON) keyed by user, kind and serialize id. */
public class DoTopicInfoDao {
    private final AppDatabase database;
    private final Gson gson = new Gson();

    DoTopicInfoDao(AppDatabase database) {
        this.database = database;
    }

    public DoTopicInfo findDoTopicInfo(String user, DoTopicInfoSerializeType type, String serializeId) {
        Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT content FROM do_topic_info WHERE user = ? AND type = ? AND serialize_id = ?",
                new String[]{String.valueOf(user), type.name(), serializeId});
        try {
            // Null when no row has this key.
            return c.moveToFirst() ? gson.fromJson(c.getString(0), DoTopicInfo.class) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Same lookup as findDoTopicInfo.
     */
    public DoTopicInfo getDoTopicInfo(String user, DoTopicInfoSerializeType type, String serializeId) {
        return findDoTopicInfo(user, type, serializeId);
    }

    public void saveDoTopicInfo(String user, String serializeId, DoTopicInfoSerializeType type, DoTopicInfo info) {
        ContentValues values = new ContentValues();
        values.put("user", String.valueOf(user));
        values.put("type", type.name());
        values.put("serialize_id", serializeId);
        values.put("content", gson.toJson(info));
        // Replace keeps one record per key, with the latest one overwriting.
        database.getWritableDatabase().insertWithOnConflict("do_topic_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Stores a record given as DoTopicInfo JSON under its own id. */
    public void save(String user, DoTopicInfoSerializeType type, String content) {
        DoTopicInfo info = gson.fromJson(content, DoTopicInfo.class);
        // The serialize id comes from the parsed record's own id, so the JSON must carry it.
        saveDoTopicInfo(user, info.getId(), type, info);
    }

    public void delete(String user, DoTopicInfoSerializeType type, String serializeId) {
        database.getWritableDatabase().delete("do_topic_info", "user = ? AND type = ? AND serialize_id = ?",
                new String[]{String.valueOf(user), type.name(), serializeId});
    }
}
