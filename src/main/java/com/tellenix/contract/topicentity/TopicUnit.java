/*
 * Holds one unit of the question-bank tree: id and name fixed by the constructor, share-unlock and
 * exam fields filled later by setShare and setExamInfo, and two lists of rows the caller fills.
 * TopicChapter and Test both extend Item, which carries a row's id, name, question total, saved
 * TopicRecord and a mutable last-record flag.
 */
package com.tellenix.contract.topicentity;

import com.tellenix.contract.topicentity.topicinfo.TopicRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the question-bank tree as the home tabs show it: a unit of chapter practice
 * (sections) or a set of tests (mock tests, past papers), with its share-unlock settings.
 */
public class TopicUnit {
    private int id;
    private String name;
    /**
     * Until setShare runs, needShare is false, sharetype is 0 and the share strings are null.
     */
    private boolean needShare;
    private int sharetype;
    private String gongzhonghao;
    private String extName;
    private String extsdesc;
    private String extsurl;
    /**
     * Both stay null until setExamInfo is called.
     */
    private String hardness;
    private String score;
    /**
     * Created empty and final; getSections and getTests hand out these very lists, so callers add
     * rows through them and every change shows in this unit.
     */
    private final List<TopicChapter> sections = new ArrayList<>();
    private final List<Test> tests = new ArrayList<>();

    public TopicUnit(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isNeedShare() {
        return needShare;
    }

    /** 0 share a link, 1 follow the WeChat account. */
    public int getSharetype() {
        return sharetype;
    }

    public String getGongzhonghao() {
        return gongzhonghao;
    }

    public String getExtName() {
        return extName;
    }

    public String getExtsdesc() {
        return extsdesc;
    }

    public String getExtsurl() {
        return extsurl;
    }

    public String getHardness() {
        return hardness;
    }

    public String getScore() {
        return score;
    }

    /**
     * Overwrites all six share fields in one call, so a unit never mixes share settings from two
     * different calls.
     */
    public void setShare(boolean needShare, int sharetype, String gongzhonghao, String extName, String extsdesc, String extsurl) {
        this.needShare = needShare;
        this.sharetype = sharetype;
        this.gongzhonghao = gongzhonghao;
        this.extName = extName;
        this.extsdesc = extsdesc;
        this.extsurl = extsurl;
    }

    public void setExamInfo(String hardness, String score) {
        this.hardness = hardness;
        this.score = score;
    }

    public List<TopicChapter> getSections() {
        return sections;
    }

    public List<Test> getTests() {
        return tests;
    }

    /** Base of a row: an id, a name, the number of questions and the saved progress. */
    public static class Item {
        private final int id;
        private final String name;
        private final int total;
        /**
         * Stored as given with no null check, so callers of getDoTopicInfo must allow for null.
         */
        private final TopicRecord doTopicInfo;
        /**
         * Starts false and is the one field of a row that can change after construction, through
         * setLastTopicRecord.
         */
        private boolean lastTopicRecord;

        /**
         * Package-private, so outside this package rows are made only as TopicChapter or Test.
         */
        Item(int id, String name, int total, TopicRecord doTopicInfo) {
            this.id = id;
            this.name = name;
            this.total = total;
            this.doTopicInfo = doTopicInfo;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }

        public TopicRecord getDoTopicInfo() {
            return doTopicInfo;
        }

        public boolean isLastTopicRecord() {
            return lastTopicRecord;
        }

        public void setLastTopicRecord(boolean lastTopicRecord) {
            this.lastTopicRecord = lastTopicRecord;
        }
    }

    /** A practice chapter of a unit. */
    public static class TopicChapter extends Item {
        /**
         * Kept only on chapters; Test rows carry no parent name.
         */
        private final String parentName;

        public TopicChapter(int id, String name, String parentName, int total, TopicRecord doTopicInfo) {
            super(id, name, total, doTopicInfo);
            this.parentName = parentName;
        }

        public String getParentName() {
            return parentName;
        }
    }

    /** A test paper of a unit. */
    public static class Test extends Item {
        public Test(int id, String name, int total, TopicRecord doTopicInfo) {
            super(id, name, total, doTopicInfo);
        }
    }
}
