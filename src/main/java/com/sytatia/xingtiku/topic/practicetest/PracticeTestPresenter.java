/*
 * Loads the topic tree off the main thread and feeds user and permission changes back to the
 * practice-test view. loadTopics hands the work to MarkLastRecordRunnable on the disk IO executor,
 * and findLatestRecord picks the top test record across all units. Two Rx subscriptions deliver
 * results on the main thread: one starts when the view is created, the other in
 * subscribePermission. Both are registered through addSubscription.
 */
package com.sytatia.xingtiku.topic.practicetest;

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

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PracticeTestPresenter extends PracticeTestContract.AbsPracticeTestPresenter {

    @Inject
    ITopicDataBridge topicDataBridge;
    @Inject
    IAppInfoBridge appInfoBridge;

    /**
     * Volatile because the fragment writes it on the main thread and other threads may read it.
     */
    volatile boolean destroyed;

    @Inject
    public PracticeTestPresenter(Context context, PracticeTestContract.PracticeTestView pageView) {
        super(context, pageView);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Subscribed on the io scheduler and observed on main, so UserProductInfoAction runs on
        // the main thread.
        Subscription subscribe = appInfoBridge.observeUserAndProduct().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserProductInfoAction(this));
        addSubscription(subscribe);

    }


    @Override
    void loadTopics() {
        AppExecutors.diskIO().execute(new MarkLastRecordRunnable(this));
    }

    TopicRecord findLatestRecord(final List<TopicUnit> topicUnitList) {
        final List<TopicRecord> topicRecords = new ArrayList<>();
        // Gathers every test's record across all units, skipping tests that have none.
        for (int i = 0; i < topicUnitList.size(); i++) {
            TopicUnit topicUnit = topicUnitList.get(i);
            for (int j = 0; j < topicUnit.getTests().size(); j++) {
                TopicRecord topicRecord = topicUnit.getTests().get(j).getDoTopicInfo();
                if (topicRecord != null) {
                    topicRecords.add(topicRecord);
                }
            }
        }
        // The size check is needed because Collections.max throws NoSuchElementException on an
        // empty collection. With no records, including an empty topic list, the method returns
        // null, so callers must handle null.
        if (topicRecords.size() > 0) {
            return Collections.max(topicRecords, new EndTimeComparator(this));
        } else {
            return null;
        }
    }

    void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }


    void subscribePermission() {
        // Unlike onViewCreated, no subscribeOn is set here, so the upstream runs on whatever
        // thread observeUserPermission uses; results still arrive on main.
        Subscription subscribe = appInfoBridge.observeUserPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipPermissionAction(this));
        addSubscription(subscribe);

    }
}
