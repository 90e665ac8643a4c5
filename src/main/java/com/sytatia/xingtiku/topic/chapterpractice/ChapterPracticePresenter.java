/*
 * Loads the chapter list for the current user and product off the main thread and finds the latest
 * answer record. loadData hands a LoadTopicsRunnable to the disk executor. That runnable calls
 * findLatestRecord and then posts the result back to the main thread, where the disposed flag
 * decides whether the view is updated. onViewCreated also subscribes to user and product changes,
 * and each change asks the view to reload.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.content.Context;

import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.topicentity.TopicUnit;
import com.tellenix.contract.topicentity.topicinfo.TopicRecord;
import com.tellenix.contract.util.AppExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChapterPracticePresenter extends ChapterPracticeContract.AbsChapterPracticePresenter {

    /**
     * Volatile so a value set through setDisposed is seen by the posted ShowTopicsRunnable,
     * whatever thread each one runs on.
     */
    volatile boolean disposed;

    @Inject
    ITopicDataBridge topicDataBridge;
    @Inject
    IAppInfoBridge appInfoBridge;

    @Inject
    public ChapterPracticePresenter(Context context, ChapterPracticeContract.IChapterPracticeView view) {
        super(context, view);
    }

    /**
     * 找到最后答题记录
     */
    TopicRecord findLatestRecord(List<TopicUnit> topicUnitList) {
        // Chapters without a record are skipped, so the list holds only non-null records. An empty
        // unit list, or one with no records, makes the method return null.
        final List<TopicRecord> records = new ArrayList<>();
        for (int i = 0; i < topicUnitList.size(); i++) {
            TopicUnit topicUnit = topicUnitList.get(i);
            for (int j = 0; j < topicUnit.getSections().size(); j++) {
                TopicUnit.TopicChapter topicChapter = topicUnit.getSections().get(j);
                TopicRecord topicRecord = topicChapter.getDoTopicInfo();
                if (topicRecord != null) {
                    records.add(topicRecord);
                }
            }
        }
        // 找到endTime最大的record
        TopicRecord recordLastEndTime = records.size() > 0 ? Collections.max(records, new TopicRecordComparator(this)) : null;
        return recordLastEndTime;
    }

    @Override
    void loadData() {
        AppExecutors.diskIO().execute(new LoadTopicsRunnable(this));
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The source is subscribed on the io scheduler and observed on the main thread, so
        // UserProductSubscriber may touch the view directly.
        addSubscription(
                appInfoBridge.observeUserAndProduct()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UserProductSubscriber(this))
        );
    }

    void setDisposed(boolean disposed) {
        this.disposed = disposed;
    }
}
