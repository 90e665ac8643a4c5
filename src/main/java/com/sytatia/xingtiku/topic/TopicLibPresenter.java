/*
 * Drives data loading for the topic-library screen. Dagger constructs it with the context and view
 * and then fills the bridge and API-service fields, so those fields are null inside the
 * constructor. loadBanner and loadDailyTraining read the product type and username from the app
 * info bridge, run the request on the IO scheduler, and deliver results on the Android main thread
 * to subscriber objects that hold this presenter. onViewCreated also subscribes to user and
 * product changes, and onBeforeViewDestroy clears the subscription list.
 */
package com.sytatia.xingtiku.topic;

import android.content.Context;

import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.remote.IESApiService;
import com.tellenix.shell_basic.remote.IESMobileApiService;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.internal.util.SubscriptionList;

public class TopicLibPresenter extends TopicLibContract.AbsTopicLibPresenter {

    private static final String TAG = "TopicLibPresenter";

    @Inject
    IAppInfoBridge appInfoBridge;

    @Inject
    IESApiService apiService;

    @Inject
    ITopicDataBridge topicDataBridge;

    @Inject
    IESMobileApiService mobileApiService;

    final SubscriptionList subscriptions = new SubscriptionList();

    @Inject
    public TopicLibPresenter(Context context, TopicLibContract.ITopicLibView view) {
        super(context, view);
    }

    @Override
    void prepare() {
    }

    @Override
    void loadBanner() {
        // Product type and username are read when loadBanner is called, not when the request runs,
        // so a later user change needs another call.
        addSubscription(apiService.getBannerAds(appInfoBridge.getProductInfo().getProductType(), appInfoBridge.getUserInfo().getUsername())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new HideLoadingAction(this))
                .doOnNext(new AdPicPathAction(this))
                .subscribe(new AdInfoSubscriber(this))
        );
    }

    @Override
    void loadDailyTraining() {
        addSubscription(apiService.getDailyTrainingInfo(appInfoBridge.getProductInfo().getProductType(), appInfoBridge.getUserInfo().getUsername())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ShowLoadingAction(this))
                .subscribe(new DailyTrainingSubscriber(this))
        );
    }

    @Override
    protected void onBeforeViewDestroy() {
        super.onBeforeViewDestroy();
        // SubscriptionList.clear unsubscribes every subscription held in this list.
        subscriptions.clear();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // prepare() also runs from the fragment's onResume; it is empty here.
        prepare();
        addSubscription(appInfoBridge.observeUserAndProduct()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserAndProductInfoAction(this)));
    }
}
