/*
 * Holds one favourite or noted question for display. testID and testnote are set one by one, and
 * setText stores the question's text and answer options together.
 */
package com.tellenix.bean.db;

import java.util.ArrayList;
import java.util.List;

/** A favourite question or a note on a question, with a copy of its text for the list. */
public class FavoriteTopicInfo {
    private int testID;
    private String testnote;
    private String mainitem;
    private String commonSubject;
    private String testSubject;
    /**
     * Empty rather than null until setText replaces it.
     */
    private List<String> testAnswer = new ArrayList<>();

    public int getTestID() {
        return testID;
    }

    public void setTestID(int testID) {
        this.testID = testID;
    }

    public String getTestnote() {
        return testnote;
    }

    public void setTestnote(String testnote) {
        this.testnote = testnote;
    }

    public String getMainitem() {
        return mainitem;
    }

    public void setMainitem(String mainitem) {
        this.mainitem = mainitem;
    }

    public String getCommonSubject() {
        return commonSubject;
    }

    public String getTestSubject() {
        return testSubject;
    }

    public List<String> getTestAnswer() {
        return testAnswer;
    }

    /**
     * Stores the given list itself, so later changes by the caller show up here.
     */
    public void setText(String commonSubject, String testSubject, List<String> testAnswer) {
        this.commonSubject = commonSubject;
        this.testSubject = testSubject;
        this.testAnswer = testAnswer;
    }
}
