/*
 * Hosts the news list screen and acts as the view for the news presenter. The presenter and
 * navigator are injected when the base fragment asks for a presenter, and the list, state layout
 * and swipe refresh are bound after inflation. Each full page from showNews builds a new adapter
 * with the top layout as its header, and later pages, end and failure signals go to that adapter,
 * so showNews must run before appendNews, showLoadMoreEnd or showLoadMoreFail.
 */
package com.sytatia.xingtiku.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseViewFragment;
import com.tellenix.contract.widget.swipe_refresh.ESSwipeRefreshLayout;
import com.tellenix.shell_basic.bean.NewsPageBean;
import com.sytatia.xingtiku.R;

import java.util.List;

import javax.inject.Inject;

public class NewsFragment extends BaseViewFragment implements NewsContract.NewsView {

    /**
     * Set in onCreateView and released in onDestroyView; unbinding clears the bound view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateFrameLayout stateLayout;
    @BindView(R.id.swipe_refresh)
    ESSwipeRefreshLayout mSwipeRefresh;

    @Inject
    NewsContract.AbsNewsPresenter presenter;

    @Inject
    IPageNavigator pageNavigator;

    private NewsTopLayout topLayout;
    private NewsAdapter newsAdapter;


    @Override
    protected BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent) {
        // Building the component and injecting fills presenter and pageNavigator, so the returned
        // presenter is the injected one; the module receives this fragment as the view.
        DaggerNewsComponent.builder().appComponent(appComponent)
                .newsModule(new NewsDaggerDefs.NewsModule(this))
                .build().inject(this);
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sh_news_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException if the bindings were already cleared.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh top layout is made for each created view and is attached later as the list
        // header in showNews.
        topLayout = new NewsTopLayout(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.xtk_list_divider));
        recyclerView.addItemDecoration(decoration);

        stateLayout.setOnReloadListener(new ReloadListener(this));
        mSwipeRefresh.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public void showState(@NonNull StateFrameLayout.ViewState viewState) {
        stateLayout.showViewState(viewState);
        // The refresh spinner runs only while the state is LOADING and stops for any other state.
        mSwipeRefresh.setRefreshing(viewState == StateFrameLayout.ViewState.LOADING);
    }

    @Override
    public void showNews(@NonNull NewsPageBean newsPageBean) {
        // Each call replaces the adapter, so items appended to the previous adapter are dropped
        // along with it.
        newsAdapter = new NewsAdapter(newsPageBean.getList(), newsPageBean.getBasepath(
        ), pageNavigator);
        newsAdapter.bindToRecyclerView(recyclerView);
        newsAdapter.disableLoadMoreIfNotFullPage();
        newsAdapter.setEnableLoadMore(true);

        topLayout.setData(newsPageBean, pageNavigator);
        // A view can have only one parent, and adding one that still has a parent throws
        // IllegalStateException, so the header is detached from any earlier container before it is
        // added again.
        final ViewParent viewParent = topLayout.getParent();
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeView(topLayout);
        }
        newsAdapter.removeAllHeaderView();

        newsAdapter.addHeaderView(topLayout);

        newsAdapter.setOnLoadMoreListener(new LoadMoreListener(this), recyclerView);
    }

    @Override
    public void showEmptyMessage(String message) {
        stateLayout.showViewState(StateFrameLayout.ViewState.EMPTY, message, null);
    }

    @Override
    public void appendNews(@NonNull List<NewsPageBean.NewsItemBean> newsItemBeans) {
        // Adds the page's items, then marks the pending load-more as finished.
        newsAdapter.addData(newsItemBeans);
        newsAdapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreEnd() {
        newsAdapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreFail() {
        newsAdapter.loadMoreFail();
    }

    public static NewsFragment newInstance() {

        Bundle args = new Bundle();

        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
