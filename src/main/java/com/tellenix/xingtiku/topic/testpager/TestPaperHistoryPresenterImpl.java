/*
 * Loads test-paper history for a HistoryTestPaperView and passes each result to helpers in this
 * package that use the presenter's view field. load shows page 1 with a loading indicator, and
 * loadPage appends later pages as item lists. reload and loadHistoryWithInfo fetch page 1, fill
 * each item with its locally saved answer record, and drive the screen's state layout. Every
 * subscription is added to one CompositeSubscription, which clear() empties.
 */
package com.tellenix.xingtiku.topic.testpager;

import com.tellenix.net.rx.RxTransformers;

import rx.subscriptions.CompositeSubscription;

public class TestPaperHistoryPresenterImpl implements TestPaperHistoryPresenter {
    final HistoryTestPaperView view;
    private final TestPaperRepository repository;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public TestPaperHistoryPresenterImpl(HistoryTestPaperView view, TestPaperRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void load() {
        // The indicator HistoryDataSubscriber turns on is turned off by HideHistoryLoadingAction
        // when the stream ends.
        subscriptions.add(repository.fetchTestHistory(1).
                compose(RxTransformers.applySchedulers())
                .doOnTerminate(new HideHistoryLoadingAction(this))
                .subscribe(new HistoryDataSubscriber(this)));
    }

    @Override
    public void loadPage(int pageNo) {
        // pageNo goes straight to the repository, and only the item list of each page reaches
        // HistoryListSubscriber.
        subscriptions.add(repository.fetchTestHistory(pageNo)
                .map(new ExtractHistoryListFunc(this))
                .compose(RxTransformers.applySchedulers())
                .doOnTerminate(new HideHistoryListLoadingAction(this))
                .subscribe(new HistoryListSubscriber(this))

        );
    }

    @Override
    public void clear() {
        subscriptions.clear();
    }

    @Override
    public void reload() {
        loadHistoryWithInfo();
    }

    @Override
    public void loadHistoryWithInfo() {
        // PrefetchDoTopicInfoAction runs in doOnNext, so the items already carry their local
        // answer records when HistoryStateSubscriber hands them to the view.
        subscriptions.add(repository.fetchTestHistory(1)
                .doOnNext(new PrefetchDoTopicInfoAction(this))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new HistoryStateSubscriber(this)));
    }
}
