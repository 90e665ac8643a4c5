package com.tellenix.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.oblelio.views.StateFrameLayout;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A page that loads its data off the main thread before showing it: a loading face while
 * {@link #loadData()} runs, then the success view (made once), or, when the load gives null or
 * fails, the error text; tapping the error loads again.
 */
public abstract class LoadingPage extends StateFrameLayout {
    private View successView;

    public LoadingPage(Context context) {
        super(context);
        setOnReloadListener(view -> load());
    }

    public abstract View createSuccessView();

    /** Runs on a background thread; null means the load failed. */
    public abstract Object loadData();

    public abstract void onLoadSuccess();

    public CharSequence getErrorText() {
        return null;
    }

    public Subscription load() {
        showLoadingView();
        return Observable.fromCallable(this::loadData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, e -> onLoaded(null));
    }

    private void onLoaded(Object data) {
        if (data == null) {
            CharSequence errorText = getErrorText();
            showViewState(ViewState.OTHER_ERROR, TextUtils.isEmpty(errorText) ? null : errorText.toString(), null);
            return;
        }
        if (successView == null) {
            successView = createSuccessView();
            addView(successView, 0);
        }
        showContentView();
        onLoadSuccess();
    }
}
