package com.tellenix.contract;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.tellenix.contract.topicentity.TopicUnit;
import com.tellenix.contract.topicentity.topicinfo.TopicRecord;

import java.util.List;

/**
 * The question bank as the home tabs read it. Provided by the question module through ARouter.
 */
public interface ITopicDataBridge extends IProvider {
    int KIND_CHAPTER = 0;
    int KIND_PRACTICE_TEST = 1;
    int KIND_PAST_PAPERS = 2;

    /**
     * The units of one kind (chapter practice, practice tests, past papers) with the user's records.
     */
    List<TopicUnit> getTopicUnit(Context context, String username, int kind, String productType);

    void startFreeTopicPage(Context context, int chapterId, String chapterName, String unitName);

    void startVipTopicPage(Context context, int chapterId, String chapterName, String unitName);

    int getCurrentChapterTopicNum(Context context, int chapterId);

    /**
     * The user's record in a paid chapter, or null.
     */
    TopicRecord getVipCurrtChapterDoTopicInfo(Context context, String username, String chapterId);

    /**
     * The question-bank VIP price as the server's JSON, or null when it cannot be had.
     */
    String getPriceResult(Context context, String productType);
}
