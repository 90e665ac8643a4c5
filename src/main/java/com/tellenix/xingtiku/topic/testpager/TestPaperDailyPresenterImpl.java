/*
 * Loads daily practice data for two views. Each method fetches from TestPaperRepository and hands
 * the result to a helper built with this presenter, and the helpers reach view and dailyView
 * through package-visible fields. Every subscription goes into one CompositeSubscription. clear()
 * unsubscribes all pending requests but keeps the composite usable, so later loads still work.
 * load, loadPage and fetchDailyPaper use RxTransformers.applySchedulers, while the two history
 * loads set the io and main-thread schedulers directly.
 */
package com.tellenix.xingtiku.topic.testpager;

import com.tellenix.net.rx.RxTransformers;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TestPaperDailyPresenterImpl implements DailyTestPaperPresenter {
    /**
     * Package-visible so the helper actions and subscribers in this package can update the views.
     */
    final DailyTestPaperView view;
    final DailyTrainView dailyView;
    private final TestPaperRepository repository;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    String presenterName = "TestPaperDailyPresenterImpl";

    public TestPaperDailyPresenterImpl(DailyTestPaperView view, DailyTrainView dailyView, TestPaperRepository repository) {
        this.view = view;
        this.dailyView = dailyView;
        this.repository = repository;
    }

    @Override
    public void load() {
        // Always requests page 1. HideDailyLoadingAction clears the indicator whether the request
        // succeeds or fails.
        subscriptions.add(repository.fetchDailyTestPaper(1)
                .compose(RxTransformers.applySchedulers())
                .doOnTerminate(new HideDailyLoadingAction(this))
                .subscribe(new DailyPaperSubscriber(this)));

    }

    @Override
    public void loadPage(int page) {
        // Each page is first mapped by DailyPaperPageMapper and then passed to
        // DailyPaperPageAction. Both steps come before the scheduler transform in the chain.
        subscriptions.add(repository.fetchDailyTestPaper(page)
                .map(new DailyPaperPageMapper(this))
                .doOnNext(new DailyPaperPageAction(this))
                .compose(RxTransformers.applySchedulers())
                .doOnTerminate(new HideDailyPageLoadingAction(this))
                .subscribe(new DailyPaperPageSubscriber(this)));
    }

    @Override
    public void clear() {
        subscriptions.clear();
    }

    @Override
    public void reload() {
        // Unlike load, this path has no doOnTerminate step, so any loading feedback depends on
        // DailyPaperReloadSubscriber.
        fetchDailyPaper();
    }

    @Override
    public void loadDailyHistory() {

        // Fetches page 1 of the history and chooses the threads directly: the request runs on io
        // and results arrive on the main thread.
        subscriptions.add(repository.fetchTestHistory(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DailyHistorySubscriber(this))

        );

    }

    @Override
    public void loadHistory() {
        subscriptions.add(repository.fetchHistoryList(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryListLoadSubscriber(this))

        );
    }

    @Override
    public void fetchDailyPaper() {
        subscriptions.add(repository.fetchDailyTestPaper(1)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new DailyPaperReloadSubscriber(this)));
    }
}
