/*
 * Reads and caches each product's chapter and test tree from assets/topic/<product>/chapters.xml
 * with a pull parser. Trees are parsed on first request per product and then served from a map
 * shared by all callers. Listing the directories under the assets root gives the products, which
 * QuestionBankLoader walks together with their trees while the database is created.
 */
package app.data.topic;

import android.content.Context;
import android.util.Xml;

import com.tellenix.bean.xml.Chapter;
import com.tellenix.bean.xml.Exam;
import com.tellenix.bean.xml.TKItem;
import com.tellenix.bean.xml.Test;
import com.tellenix.bean.xml.UnitTopicBean;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chapter/test tree of the question bank, read from assets/topic/&lt;product&gt;/chapters.xml:
 * one &lt;chapter&gt; per section (PageSet order) holding &lt;section&gt;s of practice &lt;item&gt;s
 * or &lt;exam&gt;s of &lt;test&gt;s.
 */
public class ChapterStore {
    static final String ROOT = "topic";
    /**
     * Not volatile; every access goes through the synchronized getInstance.
     */
    private static ChapterStore instance;

    private final Context context;
    /**
     * Product name to parsed tree, filled lazily; entries are never removed.
     */
    private final Map<String, List<Chapter>> trees = new HashMap<>();

    private ChapterStore(Context context) {
        this.context = context;
    }

    public static synchronized ChapterStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton holds no Activity; later callers'
            // contexts are ignored.
            instance = new ChapterStore(context.getApplicationContext());
        }
        return instance;
    }

    /** The tree of the app's current product. */
    public List<Chapter> getChapters() {
        return getChapters(ProductTypes.current(context));
    }

    /**
     * synchronized so each product is parsed once even under concurrent calls; callers share the
     * cached list.
     */
    public synchronized List<Chapter> getChapters(String productType) {
        List<Chapter> chapters = trees.get(productType);
        if (chapters == null) {
            chapters = parse(productType);
            trees.put(productType, chapters);
        }
        return chapters;
    }

    /** The products the shipped bank has. */
    public String[] getProducts() {
        // LinkedHashSet keeps the listing order and drops repeated names.
        Set<String> products = new LinkedHashSet<>();
        try {
            for (String entry : context.getAssets().list(ROOT)) {
                // An entry with a slash contributes only its first path segment.
                int slash = entry.indexOf('/');
                products.add(slash < 0 ? entry : entry.substring(0, slash));
            }
        } catch (Exception ignored) {
        }
        return products.toArray(new String[0]);
    }

    private List<Chapter> parse(String productType) {
        List<Chapter> chapters = new ArrayList<>();
        try (InputStream in = context.getAssets().open(ROOT + "/" + productType + "/chapters.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            Chapter chapter = null;
            UnitTopicBean section = null;
            Exam exam = null;
            // Only start tags matter; the nesting is tracked by remembering the last opened
            // chapter, section and exam.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Tags not named here, including the root, are skipped.
                switch (parser.getName()) {
                    case "chapter":
                        chapter = new Chapter(parser.getAttributeValue(null, "name"));
                        chapters.add(chapter);
                        break;
                    case "section":
                        section = new UnitTopicBean();
                        section.readAttributes(parser);
                        // A section attaches to the latest chapter, so it must appear after one;
                        // otherwise the null chapter throws and the error is wrapped below.
                        chapter.getSections().add(section);
                        break;
                    case "item":
                        // An item joins the latest section and needs one before it.
                        section.getItems().add(new TKItem(id(parser), parser.getAttributeValue(null, "name")));
                        break;
                    case "exam":
                        exam = new Exam();
                        exam.readAttributes(parser);
                        chapter.getExams().add(exam);
                        break;
                    case "test":
                        // A test joins the latest exam and needs one before it.
                        exam.getTests().add(new Test(id(parser), parser.getAttributeValue(null, "name")));
                        break;
                }
            }
        } catch (Exception e) {
            // Parse and asset errors surface unchecked with the product name.
            throw new IllegalStateException("chapter tree of " + productType, e);
        }
        return chapters;
    }

    private static int id(XmlPullParser parser) {
        // The id attribute must be a decimal integer; a missing or malformed value throws
        // NumberFormatException.
        return Integer.parseInt(parser.getAttributeValue(null, "id"));
    }
}
