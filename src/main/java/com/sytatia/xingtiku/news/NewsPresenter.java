/*
 * Loads news pages for the current product type and username and hands results to
 * NewsPageSubscriber or FirstPageSubscriber. refresh cancels pending requests, resets to page 1
 * and runs a loading action when it subscribes; loadMore cancels only a pending load-more and asks
 * for the page after page. Network work runs on the io scheduler, results arrive on the main
 * thread, and both requests are cancelled before the view is destroyed.
 */
package com.sytatia.xingtiku.news;

import android.content.Context;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.remote.IESApiService;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsPresenter extends NewsContract.AbsNewsPresenter {
    @Inject
    IAppInfoBridge appInfoBridge;
    /**
     * loadMore reads page without changing it here, so with page at 1 it asks for page 2.
     */
    int page = 1;
    @Inject
    IESApiService apiService;

    private Subscription loadMoreSubscription;
    private Subscription refreshSubscription;

    @Inject
    public NewsPresenter(Context context, NewsContract.NewsView mvpView) {
        super(context, mvpView);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // User and product updates are delivered on the main thread and tracked by the base
        // presenter through addSubscription.
        Subscription subscription = appInfoBridge
                .observeUserAndProduct()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoAction(this));
        addSubscription(subscription);
    }

    @Override
    void loadMore() {
        // Only one load-more request is kept: a pending one is unsubscribed before the next
        // starts.
        if (loadMoreSubscription != null && !loadMoreSubscription.isUnsubscribed()) {
            loadMoreSubscription.unsubscribe();
        }
        int nextPage = page + 1;
        loadMoreSubscription = apiService
                .getNewsPageBean(appInfoBridge.getProductInfo().getProductType(), appInfoBridge
                        .getUserInfo().getUsername(), nextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewsPageSubscriber(this));
    }

    @Override
    void refresh() {
        // A refresh or load-more still in flight is cancelled before a new refresh starts.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
        if (loadMoreSubscription != null && !loadMoreSubscription.isUnsubscribed()) {
            loadMoreSubscription.unsubscribe();
        }
        page = 1;
        // The loading action runs when subscribe is called, on the calling thread, before the
        // request starts on the io scheduler.
        refreshSubscription = apiService
                .getNewsPageBean(appInfoBridge.getProductInfo().getProductType(), appInfoBridge
                        .getUserInfo().getUsername(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingAction(this))
                .subscribe(new FirstPageSubscriber(this));
    }

    @Override
    protected void onBeforeViewDestroy() {
        super.onBeforeViewDestroy();
        if (loadMoreSubscription != null && !loadMoreSubscription.isUnsubscribed()) {
            loadMoreSubscription.unsubscribe();
        }
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }
}
