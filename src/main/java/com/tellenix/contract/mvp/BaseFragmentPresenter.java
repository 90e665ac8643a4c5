package com.tellenix.contract.mvp;

import android.content.Context;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of a {@link BaseViewFragment}. Subscriptions added while the view lives are cancelled
 * when the view is destroyed.
 */
public abstract class BaseFragmentPresenter<V extends BaseView> {

    private final Context context;
    private final V view;
    private final CompositeSubscription viewSubscriptions = new CompositeSubscription();

    public BaseFragmentPresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    protected void addSubscription(Subscription subscription) {
        viewSubscriptions.add(subscription);
    }

    /**
     * The fragment's view exists; start loading for it.
     */
    protected void onViewCreated() {
    }

    /**
     * The fragment's view is about to go; the subscriptions are cancelled right after.
     */
    protected void onBeforeViewDestroy() {
    }

    final void dispatchViewDestroy() {
        onBeforeViewDestroy();
        viewSubscriptions.clear();
    }
}
