package com.tellenix.ui.fragment.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.ui.view.BaseSwipeRefreshLayout;

import java.util.Collection;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A page that loads its data off the main thread and shows it under pull-to-refresh, with a
 * loading, empty or error face. Subclasses give the content view, {@link #loadData()} and the
 * refresh callbacks; a page of type "data" is given its data and loads nothing.
 */
public abstract class SwipeRefreshFragment extends BaseFragment {
    public static final String PAGE_TYPE_DATA = "data";
    protected BaseSwipeRefreshLayout refreshLayout;
    protected StateFrameLayout stateLayout;
    private View contentView;

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Runs on a background thread; null or an empty collection shows the empty face. */
    public Object loadData() {
        return null;
    }

    /** Shown on the empty face; null shows the default text. */
    public CharSequence getEmptyText() {
        return null;
    }

    /** A View returned here is shown below the content. */
    public Object getFooterView() {
        return null;
    }

    /** A View returned here is shown above the content. */
    public View createHeaderView() {
        return null;
    }

    public Object getPageType() {
        return null;
    }

    /** Called after the data has loaded, before the page shows it. */
    protected void onRefreshStart() {
    }

    protected void onRefreshSuccess() {
    }

    protected void onRefreshFailed() {
    }

    /**
     * A refresh asked for by the user or a broadcast: reloads and returns the load's subscription.
     * Subclasses that return null start nothing.
     */
    public Object onRefreshRequested() {
        return reloadData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        View header = createHeaderView();
        if (header != null) {
            column.addView(header);
        }
        contentView = onCreateContentView(inflater, container, savedInstanceState);
        column.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Object footer = getFooterView();
        if (footer instanceof View) {
            column.addView((View) footer);
        }
        stateLayout = new StateFrameLayout(inflater.getContext());
        stateLayout.addView(column);
        stateLayout.setOnReloadListener(view -> reloadData());
        refreshLayout = new BaseSwipeRefreshLayout(inflater.getContext());
        refreshLayout.addView(stateLayout);
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> contentView.canScrollVertically(-1));
        refreshLayout.setOnRefreshListener(() -> {
            if (onRefreshRequested() == null) {
                refreshLayout.setRefreshing(false);
            }
        });
        return refreshLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (PAGE_TYPE_DATA.equals(getPageType())) {
            stateLayout.showContentView();
        } else {
            stateLayout.showLoadingView();
            reloadData();
        }
    }

    /** Loads the data again and shows it; the returned subscription ends with the fragment. */
    public Subscription reloadData() {
        Subscription subscription = Observable.fromCallable(this::loadData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showData, this::showError);
        getOnDestroyCancelHelper().add(subscription);
        return subscription;
    }

    private void showData(Object data) {
        if (stateLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        onRefreshStart();
        if (data == null || data instanceof Collection && ((Collection<?>) data).isEmpty()) {
            CharSequence emptyText = getEmptyText();
            stateLayout.showViewState(StateFrameLayout.ViewState.EMPTY,
                    TextUtils.isEmpty(emptyText) ? null : emptyText.toString(), null);
        } else {
            stateLayout.showContentView();
        }
        onRefreshSuccess();
    }

    private void showError(Throwable e) {
        if (stateLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        stateLayout.showNetErrorView();
        onRefreshFailed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stateLayout = null;
        refreshLayout = null;
    }
}
