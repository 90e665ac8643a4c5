/*
 * Builds an exam node from the XML element the parser stands on. It adds difficulty and full score
 * to the base attributes and holds a list of Test papers filled in elsewhere.
 */
package com.tellenix.bean.xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/** A set of test papers with its difficulty and full score. */
public class Exam extends TopicChapter {
    private String hardness;
    private String score;
    private final List<Test> tests = new ArrayList<>();

    @Override
    public void readAttributes(XmlPullParser parser) {
        // The base attributes are read first, then this element's own.
        super.readAttributes(parser);
        // Kept as raw text; null when the attribute is absent.
        hardness = parser.getAttributeValue(null, "hardness");
        score = parser.getAttributeValue(null, "score");
    }

    public String getHardness() {
        return hardness;
    }

    public String getScore() {
        return score;
    }

    public List<Test> getTests() {
        return tests;
    }
}
