/*
 * Presents past-exam data to PastExamPapersView. loadTopicUnits hands PastExamPapersLoadTask to
 * the disk executor, and that task uses the two injected bridges and findLatestRecord. Two RxJava
 * subscriptions deliver user, product and permission updates on the main thread. viewDestroyed is
 * written by the fragment and is volatile, so other threads see the latest value.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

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

public class PastExamPapersPresenter extends PastExamPapersContract.AbsPastExamPapersPresenter {

    @Inject
    ITopicDataBridge topicDataBridge;
    @Inject
    IAppInfoBridge appInfoBridge;

    /**
     * Volatile, so a write from the UI thread is visible to the disk-IO task without extra
     * locking.
     */
    volatile boolean viewDestroyed;

    @Inject
    public PastExamPapersPresenter(Context context, PastExamPapersContract.PastExamPapersView bindingView) {
        super(context, bindingView);
    }

    /**
     * Collects every non-null test record across all units and returns the one with the largest
     * end time. It returns null when none exist. Example: end times 100, 300 and 200 give the 300
     * record, and for equal maxima Collections.max keeps the first one it meets.
     */
    TopicRecord findLatestRecord(List<TopicUnit> topicUnits) {
        List<TopicRecord> recordList = new ArrayList<>();
        for (int i = 0; i < topicUnits.size(); i++) {
            TopicUnit topicUnit = topicUnits.get(i);
            for (int j = 0; j < topicUnit.getTests().size(); j++) {
                TopicRecord topicRecord = topicUnit.getTests().get(j).getDoTopicInfo();
                if (topicRecord != null) {
                    recordList.add(topicRecord);
                }
            }
        }
        return recordList.size() > 0 ? (Collections.max(recordList, new RecordEndTimeComparator(this))) : null;
    }

    @Override
    void loadTopicUnits() {
        // The load runs off the main thread. Its result comes back through a main-handler post
        // made by the task.
        AppExecutors.diskIO().execute(new PastExamPapersLoadTask(PastExamPapersPresenter.this));
    }

    void setViewDestroyed(boolean viewDestroyed) {
        this.viewDestroyed = viewDestroyed;
    }


    void subscribeUserPermission() {
        // Results are observed on the main thread so the subscriber can touch the view.
        // addSubscription ties the subscription to the base presenter's tracking.
        addSubscription(appInfoBridge.observeUserPermission().observeOn(AndroidSchedulers.mainThread()).subscribe(new VipPermissionSubscriber(this)));
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The stream is subscribed on the IO scheduler and observed on the main thread, so
        // upstream work stays off the UI thread.
        addSubscription(appInfoBridge.observeUserAndProduct().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserInfoProductInfoSubscriber(this)));
    }
}
