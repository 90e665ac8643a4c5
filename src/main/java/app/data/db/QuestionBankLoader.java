/*
 * Builds the topics rows from each product's shipped questions.json during database creation.
 * First the product's chapter tree from ChapterStore is walked to map every practice item and test
 * id to its section number. Then each question is written with that section. A question with
 * "subs" turns into one row per sub-question, all sharing the common stem text. Any failure is
 * rethrown, so database creation fails as a whole.
 */
package app.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellenix.bean.xml.Chapter;
import com.tellenix.bean.xml.Exam;
import com.tellenix.bean.xml.TKItem;
import com.tellenix.bean.xml.UnitTopicBean;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import app.data.topic.ChapterStore;

/**
 * Fills the questions table from the bank shipped in assets/topic/&lt;product&gt;/questions.json when
 * the database is created. Each question names its chapter (or test) id; its section comes from
 * the chapter tree. A SHARED_STEM question holds its sub-questions in "subs".
 */
final class QuestionBankLoader {
    private QuestionBankLoader() {
    }

    static void load(Context context, SQLiteDatabase db) {
        ChapterStore store = ChapterStore.getInstance(context);
        Gson gson = new Gson();
        // One pass per product directory found under the assets root.
        for (String product : store.getProducts()) {
            // Maps chapter or test id to a 1-based section number: the position of its chapter in
            // chapters.xml, so items of the second chapter get page 2.
            Map<Integer, Integer> pages = new HashMap<>();
            int page = 1;
            for (Chapter chapter : store.getChapters(product)) {
                for (UnitTopicBean section : chapter.getSections()) {
                    for (TKItem item : section.getItems()) {
                        // If an id appears in several chapters, the later chapter wins.
                        pages.put(item.getId(), page);
                    }
                }
                for (Exam exam : chapter.getExams()) {
                    for (TKItem test : exam.getTests()) {
                        pages.put(test.getId(), page);
                    }
                }
                page++;
            }
            // try-with-resources closes the asset stream, and any parse, asset or insert error is
            // wrapped below.
            try (InputStreamReader reader = new InputStreamReader(
                    context.getAssets().open("topic/" + product + "/questions.json"), "UTF-8")) {
                JsonArray questions = JsonParser.parseReader(reader).getAsJsonArray();
                for (JsonElement element : questions) {
                    JsonObject q = element.getAsJsonObject();
                    int chapterId = q.get("chapter").getAsInt();
                    Integer section = pages.get(chapterId);
                    ContentValues values = new ContentValues();
                    values.put("question_id", q.get("id").getAsInt());
                    values.put("chapter_id", chapterId);
                    values.put("product", product);
                    // Section comes from the tree first, then the question's own "page", else 0.
                    values.put("page", section != null ? section : q.has("page") ? q.get("page").getAsInt() : 0);
                    // mainitem holds the product name.
                    values.put("mainitem", product);
                    String type = q.get("type").getAsString();
                    // A shared stem with three subs gives rows with sub_question_id 1, 2 and 3,
                    // each with sub_count 3 and the same common text; a plain question gets 0 and
                    // 0.
                    if (q.has("subs")) {
                        JsonArray subs = q.getAsJsonArray("subs");
                        for (int i = 0; i < subs.size(); i++) {
                            insert(db, gson, values, type, q.get("common").getAsString(), subs.get(i).getAsJsonObject(), i + 1, subs.size());
                        }
                    } else {
                        insert(db, gson, values, type, null, q, 0, 0);
                    }
                }
            } catch (Exception e) {
                // Thrown inside onCreate, so the database is left uncreated.
                throw new IllegalStateException("question bank of " + product, e);
            }
        }
    }

    private static void insert(SQLiteDatabase db, Gson gson, ContentValues base, String type, String common,
                               JsonObject q, int index, int count) {
        // A copy per row keeps sub-question fields from leaking into the shared base values.
        ContentValues values = new ContentValues(base);
        values.put("sub_question_id", index);
        values.put("topic_type", type);
        // ui_type is 1 for MULTIPLE, 2 for FILL_IN and 0 for any other type.
        values.put("ui_type", "MULTIPLE".equals(type) ? 1 : "FILL_IN".equals(type) ? 2 : 0);
        values.put("common_subject", common);
        values.put("test_subject", q.get("stem").getAsString());
        // Options are kept as JSON text, which TopicDao reads back as a list of strings.
        values.put("options", gson.toJson(q.get("options")));
        values.put("right_answer", q.get("answer").getAsString());
        values.put("analysis", q.has("analysis") ? q.get("analysis").getAsString() : "");
        values.put("sub_index", index);
        values.put("sub_count", count);
        // A repeated question and sub-question id breaks the primary key and throws, failing the
        // load.
        db.insertOrThrow("topics", null, values);
    }
}
