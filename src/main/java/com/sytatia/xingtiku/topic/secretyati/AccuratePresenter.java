/*
 * Loads the accurate topic for the current product and user from the remote API and decides what
 * the view shows. loadTopic requests the topic on an IO thread, with results observed on the main
 * thread. handleTopic takes a loaded topic and picks empty, not-online or pay; for a bought topic
 * it stores the topic and starts a disk-IO load of chapter status. The fragment sets destroyed
 * when its view goes, and handleTopic ignores results after that.
 */
package com.sytatia.xingtiku.topic.secretyati;

import android.content.Context;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.topicentity.topicinfo.TopicRecord;
import com.tellenix.contract.util.AppExecutors;
import com.tellenix.contract.util.CommonUtil;
import com.tellenix.shell_basic.bean.AccurateTopic;
import com.tellenix.shell_basic.remote.IESMobileApiService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccuratePresenter extends AccurateContract.AbsAccuratePresenter {
    @Inject
    ITopicDataBridge topicDataBridge;
    @Inject
    IAppInfoBridge appInfoBridge;

    @Inject
    IESMobileApiService apiService;



    /**
     * Holds a bought topic between handleTopic and the disk-IO loader, which loadPendingTopic
     * builds with this presenter.
     */
    AccurateTopic pendingTopic;
    /**
     * Marked volatile so a write from the main thread is seen by threads that read it later; true
     * once the fragment's view is destroyed.
     */
    volatile boolean destroyed;

    @Inject
    public AccuratePresenter(Context context, AccurateContract.AccurateView accurateView) {
        super(context, accurateView);
    }

    // Returns the record with the latest end time among all chapters, or null if none was done
    TopicRecord findLastRecord(List<AccurateTopic.Unit> units) {
        List<TopicRecord> topicRecords = new ArrayList<>();
        for (int j = 0; j < units.size(); j++) {
            AccurateTopic.Unit unit = units.get(j);
            for (int i = 0; i < unit.getList().size(); i++) {
                TopicRecord doTopicInfo = unit.getList().get(i).getDoTopicInfo();
                if (doTopicInfo != null) {
                    topicRecords.add(doTopicInfo);
                }
            }
        }
        // Collections.max throws on an empty collection, so an empty list returns null instead.
        // Nulls were filtered above, so the comparator only compares end times: 100, 250 and 180
        // give the record ending at 250.
        return topicRecords.size() > 0 ?  Collections.max(topicRecords, new Comparator<TopicRecord>() {
            @Override
            public int compare(TopicRecord o1, TopicRecord o2) {
                return Long.valueOf(o1 == null ? 0 : o1.getEndTime())
                        .compareTo(o2 == null ? 0 : o2.getEndTime());
            }
        }) : null;
    }

    private String buildBookUrl(String bookId) {
        // The {id} placeholder is replaced with bookId exactly as given, with no encoding.
        String bookJumpUrl = "http://www.books.example/books/jmyt/jmyt.html?id={id}".replace("{id}", bookId);
        return bookJumpUrl;
    }

    private void loadPendingTopic() {
        // The loader runs on the disk-IO executor, off the main thread; it reads pendingTopic, so
        // that field must be set first.
        AppExecutors.diskIO().execute(new ChapterStatusLoader(this));
    }

    @Override
    public void loadTopic() {
        // Product type and username are read at call time, so each load uses the current user and
        // product.
        Observable<AccurateTopic> observable = apiService
                .getAccurateTopic(appInfoBridge.getProductInfo().getProductType(), appInfoBridge.getUserInfo().getUsername())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The doOnSubscribe action runs as the subscription starts, before any result arrives; the
        // subscriber handles the topic or the error.
        Subscription subscription = observable
                .doOnSubscribe(new PresenterLoadingAction(this))
                .subscribe(new PresenterTopicSubscriber(this));
        // The subscription is handed to the base presenter's addSubscription instead of being held
        // here.
        addSubscription(subscription);

    }

    void handleTopic(AccurateTopic accurateTopic) {
        // The view may already be unbound, so nothing is shown once the fragment has been
        // destroyed.
        if (destroyed) {
            return;
        }
        if (accurateTopic.getPrice() == null) {//无法选购
            // A null price leads to the empty state whatever the chapters hold.
            getView().showEmpty();
        } else {
            if (CommonUtil.isEmpty(accurateTopic.getCharpters())) {//未上线
                getView().showViewState(StateFrameLayout.ViewState.CONTENT);
                // The book page uses the price's id, so this branch and the pay branch both rely
                // on a non-null price.
                getView().showNotOnline(buildBookUrl(accurateTopic.getPrice().getId()));
            } else {//未购买
                if (!accurateTopic.isIsvip8()) {
                    getView().showViewState(StateFrameLayout.ViewState.CONTENT);
                    // The price object is passed on so the fragment can show the amount and build
                    // an order from it.
                    getView().showPayInfo(buildBookUrl(accurateTopic.getPrice().getId()), accurateTopic.getPrice());
                } else {//已购买，开始获取做题记录
                    // The field must be set before the loader starts, because the loader reaches
                    // the topic only through this presenter.
                    this.pendingTopic = accurateTopic;
                    loadPendingTopic();
                }
            }
        }
    }

    /**
     * The fragment calls this with true from onDestroyView.
     */
    void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }

    @Override
    protected void onBeforeViewDestroy() {
        super.onBeforeViewDestroy();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
    }
}
