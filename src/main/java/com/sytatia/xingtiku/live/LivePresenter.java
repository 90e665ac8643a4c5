/*
 * Presenter for the live lesson list. It loads one week of lessons at a time, books a lesson, and
 * queries the user's role in a lesson. Each is an RxJava 1 request run on the io scheduler and
 * delivered on the Android main thread. The week is chosen by weekOffset, which setCurrentTab
 * changes before reloading. loadLiveList keeps its own subscription so a newer load cancels an
 * older one, while the other streams go through addSubscription. The API services and bridge are
 * field-injected after construction, so they are still null inside the constructor.
 */
package com.sytatia.xingtiku.live;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.bean.LivePageBean;
import com.tellenix.shell_basic.remote.IESApiService;
import com.tellenix.shell_basic.remote.IESMobileApiService;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播课程列表的Presenter
 */
class LivePresenter extends LiveContract.AbsLivePresenter {

    private static final String TAG = "LivePresenter";

    @Inject
    IESApiService apiService;

    @Inject
    IESMobileApiService mobileApiService;

    @Inject
    IAppInfoBridge appInfoBridge;

    private Subscription subscription;

    @Inject
    LivePresenter(Context context, LiveContract.LiveView view) {
        super(context, view);
    }

    /**
     * Week offset from the current week: 1 is next week and -1 the previous one. With 0, both time
     * bounds sent to the server are null.
     */
    int weekOffset = 0;


    @Override
    public int getCurrentTab() {
        return weekOffset;
    }

    /**
     * The tab value is the week offset itself. Setting it reloads the list immediately, even when
     * the value is unchanged.
     */
    @Override
    public void setCurrentTab(int headerTabOption) {
        weekOffset = headerTabOption;
        loadLiveList();
    }

    /**
     * Returns epoch-millisecond bounds as strings, or two nulls when the offset is 0. Example:
     * offset 1 moves the calendar one week ahead and snaps to that week's Monday at 01:01:00.000
     * local time for the start. The end is one week later, the following Monday at the same time.
     */
    private static Pair<String, String> weekRange(int numberWeeksToAdd) {
        String startTime = null;
        String endTime = null;
        if (numberWeeksToAdd != 0) {
            Calendar mCalendar = Calendar.getInstance();
            // With Monday as the first day, a Sunday belongs to the week that began six days
            // earlier, so setting MONDAY moves back. With a Sunday-first setting it would move
            // forward one day instead.
            mCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            mCalendar.add(Calendar.WEEK_OF_MONTH, numberWeeksToAdd);
            mCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            mCalendar.set(Calendar.HOUR_OF_DAY, 1);
            mCalendar.set(Calendar.MINUTE, 1);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
            startTime = String.valueOf(mCalendar.getTimeInMillis());

            mCalendar.add(Calendar.WEEK_OF_MONTH, 1);
            endTime = String.valueOf(mCalendar.getTimeInMillis());
        }
        return new Pair<>(startTime, endTime);
    }


    /**
     * Does nothing when no load has started yet or the last one has already unsubscribed.
     */
    private void cancelSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Declared volatile, so a write made on one thread is visible to reads on another.
     */
    volatile LivePageBean livePageBean;

    /**
     * 预约直播课程
     *
     * @param liveItemBean 用户点击的预约课程Item
     */
    @Override
    public void onLiveItemSelected(final LivePageBean.LiveItemBean liveItemBean) {
        // Books the lesson for the current username and the item's id, with the third argument
        // always an empty string. Loading is shown on subscribe and hidden once the call succeeds
        // or fails. ReloadCompleteAction runs on unsubscription, and the outcome goes to
        // ReservationSubscriber along with the item.
        addSubscription(
                mobileApiService.makeAppointMent(
                        appInfoBridge.getUserInfo().getUsername(),
                        String.valueOf(liveItemBean.getId()),
                        org.apache.commons.lang3.ObjectUtils.defaultIfNull(null, "")
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new LiveShowLoadingAction(this))
                        .doOnTerminate(new LiveHideLoadingAction(this))
                        .doOnUnsubscribe(new ReloadCompleteAction(this))
                        .subscribe(new ReservationSubscriber(this, liveItemBean))
        );
    }

    @Override
    public void onLiveItemAction(LivePageBean.LiveItemBean liveItemBean, @Nullable String phone) {
        // Queries the user's role in the lesson, turning a null phone into an empty string. It
        // shows a loading dialog, and the response or the error reaches the view through
        // LiveRoleSubscriber.
        addSubscription(mobileApiService.queryLiveLessonRole(
                appInfoBridge.getUserInfo().getUsername(),
                String.valueOf(liveItemBean.getId()),
                org.apache.commons.lang3.ObjectUtils.defaultIfNull(phone, ""),
                appInfoBridge.getProductInfo().getProductType()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ShowLoadingDialogAction(this))
                .doOnTerminate(new HideViewAction(this))
                .doOnUnsubscribe(new DismissViewAction(this))
                .subscribe(new LiveRoleSubscriber(this, liveItemBean))
        );
    }

    @Override
    public void loadLiveList() {
        Pair<String, String> weekTimeRange = weekRange(weekOffset);
        // Cancelling first means only the latest week's request can reach the view. Switching tabs
        // quickly drops the earlier response.
        cancelSubscription();
        // The response is turned into an item list and then into a page bean by two functions that
        // hold this presenter. The result is kept in the field rather than passed to
        // addSubscription, so the next load or onBeforeViewDestroy can cancel it.
        subscription = apiService.getLivePageBean(
                appInfoBridge.getProductInfo().getProductType(),
                appInfoBridge.getUserInfo().getUsername(),
                weekTimeRange.first,
                weekTimeRange.second
        ).map(new ToLiveItemListFunc(this))
                .map(new ToLivePageBeanFunc(this))
                .compose(new LivePageTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ShowLoadingAction(this))
                .subscribe(new LiveListSubscriber(this));

    }

    @Override
    protected void onBeforeViewDestroy() {
        super.onBeforeViewDestroy();
        // Stops any in-flight list load so its result is not delivered to a view that is being
        // destroyed.
        cancelSubscription();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The interval's first tick comes five minutes after the view is created, not immediately.
        // It keeps refreshing until the subscription ends.
        addSubscription(Observable.interval(5, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshTimerSubscriber(this))
        );
        // Changes to user, product and order info from the bridge are handled on the main thread
        // by the two Action classes.
        addSubscription(appInfoBridge.observeUserAndProduct()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserProductInfoAction(this)));
        addSubscription(appInfoBridge.observeOrderInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderInfoAction(this)));
    }
}
