/*
 * One SQLiteOpenHelper per application context owns the app's six tables and hands out DAOs that
 * call back into it for connections and for the joinIds and count helpers. The schema is created
 * in onCreate, which then fills topics through QuestionBankLoader. SQLiteOpenHelper runs onCreate
 * inside a transaction, so if loading throws, the tables are rolled back and creation is tried
 * again on the next open.
 */
package app.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tellenix.contract.AppComponent;

/**
 * The app's one local database: the question bank (filled from assets on first use), stored
 * answers, progress records, favourites and notes, the upload queue and the wrong-question book.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static final String NAME = "tiku.db";
    /**
     * volatile is required by the double-checked locking in getInstance, so other threads see a
     * fully built helper.
     */
    private static volatile AppDatabase instance;

    private final Context context;
    /**
     * The DAOs are built eagerly with this helper and open no connection themselves until a method
     * runs.
     */
    private final TopicDao topicDao = new TopicDao(this);
    private final AnswerDao answerDao = new AnswerDao(this);
    private final DoTopicInfoDao doTopicInfoDao = new DoTopicInfoDao(this);
    private final NoteDao noteDao = new NoteDao(this);
    private final WrongTopicDao wrongTopicDao = new WrongTopicDao(this);

    private AppDatabase(Context context) {
        // Schema version 1.
        super(context, NAME, null, 1);
        this.context = context;
    }

    /** One per application: a new Application (a test's) gets its own database. */
    public static AppDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The application context is compared by identity, so a different Application replaces the
        // shared instance; the first check skips the lock on the common path.
        if (instance == null || instance.context != app) {
            synchronized (AppDatabase.class) {
                if (instance == null || instance.context != app) {
                    instance = new AppDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The database of the running app (the one whose AppComponent is set, not of a caller holding an older one). */
    public static AppDatabase getInstance() {
        // Resolves AppComponent's context on each call, so it follows whichever context is
        // current.
        return getInstance(AppComponent.getInstance().getContext());
    }

    public static AppDatabase get(Context context) {
        return getInstance(context);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Plain questions use sub_question_id 0 and shared-stem sub-questions 1 to n, so the
        // composite key holds one row per sub-question.
        db.execSQL("CREATE TABLE topics (question_id INTEGER, sub_question_id INTEGER, chapter_id INTEGER,"
                + " product TEXT, page INTEGER, topic_type TEXT, ui_type INTEGER, mainitem TEXT, common_subject TEXT,"
                + " test_subject TEXT, options TEXT, right_answer TEXT, analysis TEXT, sub_index INTEGER, sub_count INTEGER,"
                + " PRIMARY KEY (question_id, sub_question_id))");
        // The four-part key lets AnswerDao's replace keep one answer per sub-question per
        // serialize id and type.
        db.execSQL("CREATE TABLE answers (serialize_id TEXT, answer_type INTEGER, question_id INTEGER,"
                + " sub_question_id INTEGER, answer TEXT, from_server INTEGER, time INTEGER,"
                + " PRIMARY KEY (serialize_id, answer_type, question_id, sub_question_id))");
        db.execSQL("CREATE TABLE do_topic_info (user TEXT, type TEXT, serialize_id TEXT, content TEXT,"
                + " PRIMARY KEY (user, type, serialize_id))");
        db.execSQL("CREATE TABLE favorites (question_id INTEGER PRIMARY KEY, favorite INTEGER, note TEXT,"
                + " mainitem TEXT, time INTEGER)");
        // upload_infos has no key, so every insert appends another row to the queue.
        db.execSQL("CREATE TABLE upload_infos (topic_id INTEGER, kind INTEGER, action INTEGER, content TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE wrong_topics (question_id INTEGER PRIMARY KEY, subject_id INTEGER, status INTEGER, time INTEGER)");
        // Runs after the tables exist and within the same creation transaction.
        QuestionBankLoader.load(context, db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public TopicDao topicDao() {
        return topicDao;
    }

    /**
     * The paired accessors return the same DAO instance.
     */
    public TopicDao getTopicDao() {
        return topicDao;
    }

    public AnswerDao answerDao() {
        return answerDao;
    }

    public AnswerDao topicAnswerDao() {
        return answerDao;
    }

    public DoTopicInfoDao doTopicInfoDao() {
        return doTopicInfoDao;
    }

    public DoTopicInfoDao getDoTopicInfoDao() {
        return doTopicInfoDao;
    }

    public NoteDao noteDao() {
        return noteDao;
    }

    public NoteDao getTopicSourceDao() {
        return noteDao;
    }

    public WrongTopicDao getWrongTopicDao() {
        return wrongTopicDao;
    }

    /** The first column of every row of the query, joined with commas. */
    String joinIds(String sql, String... args) {
        // No rows give an empty string.
        StringBuilder ids = new StringBuilder();
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        try {
            while (c.moveToNext()) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(c.getString(0));
            }
        } finally {
            c.close();
        }
        return ids.toString();
    }

    int count(String sql, String... args) {
        // longForQuery reads the first column of the first row; the value is narrowed to int.
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(), sql, args);
    }
}
