/*
 * Loads the course page and the user's last-played video for the course screen, and reloads the
 * page when the user, product, video records or course orders change. loadData drives the page
 * request; its subscriber then calls loadLastVideoRecord. loadVideoRecord looks up a class id
 * before the view opens a recorded video. The injected fields are filled by
 * CoursePresenterMembersInjector after the constructor returns, so they are still null inside it.
 */
package com.sytatia.xingtiku.course;

import android.content.Context;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.bean.CoursePageInfo;
import com.tellenix.shell_basic.remote.IESApiService;
import com.tellenix.shell_basic.remote.IESMobileApiService;

import org.apache.commons.collections4.CollectionUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoursePresenter extends CourseContract.AbsCoursePresenter {

    @Inject
    IESApiService apiService;
    @Inject
    IESMobileApiService mobileApiService;
    @Inject
    IAppInfoBridge appInfoBridge;
    private static final String TAG = "CoursePresenter";
    /**
     * Holds the latest page request so that the next loadData can cancel it.
     */
    private Subscription subscription;

    @Inject
    CoursePresenter(Context context, CourseContract.CourseView courseView) {
        super(context, courseView);
    }

    @Override
    protected void onViewCreated() {
        // Each of the three bridge streams can end in loadData, which replaces any page request
        // still in flight.
        addSubscription(appInfoBridge.observeUserAndProduct()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserProductAction(this)));
        addSubscription(appInfoBridge.obVideoRecorderUnitChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoRecordChangeAction(this)));
        addSubscription(appInfoBridge.observeOrderInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderChangeAction(this)));
    }

    //请求课程主页数据
    @Override
    public void loadData() {
        // Cancelling the earlier request keeps an older, slower response from overwriting a newer
        // page.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        // Product type and username are read from the bridge at call time, so a reload after a
        // change requests the new values; LoadingAction shows the loading state on subscribe.
        subscription = apiService.getCoursePageDataV3(appInfoBridge.getProductInfo().getProductType(), appInfoBridge.getUserInfo().getUsername())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingAction(this))
                .subscribe(new CoursePageSubscriber(this));
        addSubscription(subscription);
    }

    //加载视频播放记录
    final void loadLastVideoRecord(CoursePageInfo coursePageInfo) {
        // No vips means no playback history: the view gets null and the bridge is not queried.
        if (CollectionUtils.isEmpty(coursePageInfo.vips)) {//vips 为空时不显示播放记录
            getView().showRecordHistory(null);
        } else {
            Subscription subscribe = appInfoBridge.queryLastVideoRecordInfo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VideoRecorderSubscriber(this));
            addSubscription(subscribe);
        }
    }

    @Override
    public void loadVideoRecord(String chapterId, String videoId) {
        // ClassIdSubscriber hides this indicator on both success and error.
        getView().showLoading();
        Subscription subscribe = mobileApiService.getClassId(appInfoBridge.getProductInfo().getProductType(), videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClassIdSubscriber(this, chapterId));
        addSubscription(subscribe);
    }


}
