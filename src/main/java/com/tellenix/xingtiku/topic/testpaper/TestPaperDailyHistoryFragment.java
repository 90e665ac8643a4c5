/*
 * Shows the paged history of daily tests under a swipe-refresh layout, with a state layout for
 * loading and error faces and a wrong-answers button. onViewCreated creates a
 * TestPaperHistoryPresenterImpl, which calls back through the HistoryTestPaperView methods. The
 * pageIndex field is reset to 1 by refreshes and raised each time a page arrives. A local
 * "topic_page_destroy" broadcast is received while the view exists, and onDestroyView unregisters
 * it, unbinds the views and clears the presenter.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.xingtiku.topic.R2;
import com.tellenix.xingtiku.topic.modes.ModesNavigator;
import com.tellenix.xingtiku.topic.testpager.HistoryTestPaperView;
import com.tellenix.xingtiku.topic.testpager.TestPaperHistory;
import com.tellenix.xingtiku.topic.testpager.TestPaperHistoryPresenter;
import com.tellenix.xingtiku.topic.testpager.TestPaperHistoryPresenterImpl;
import com.tellenix.xingtiku.topic.testpager.TestPaperRepository;

import java.util.List;

/**
 * 每日一练-获取模拟监考以及成绩历史的Fragment
 *
 */
public class TestPaperDailyHistoryFragment extends Fragment implements HistoryTestPaperView {

    private static final String logTag ="TestPaperDailyHistory";

    public static TestPaperDailyHistoryFragment newInstance() {
        Bundle args = new Bundle();
        TestPaperDailyHistoryFragment fragment = new TestPaperDailyHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept so onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;

    /**
     * Null until onViewCreated. Package-visible for the refresh and reload listeners.
     */
    TestPaperHistoryPresenter presenter;

    @BindView(R2.id.rc_everyday_list)
    RecyclerView mHistoryRecyclerView;

    @BindView(R2.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R2.id.tv_wrong_answer)
    TextView mLookWrongAnswer;

    @BindView(R2.id.changeFace)
    StateFrameLayout mChangeFace;

    /**
     * Made once for the fragment instance. Each showHistory replaces its data instead of making a
     * new adapter.
     */
    private TestPaperHistoryAdapter historyAdapter = new TestPaperHistoryAdapter();

    private BroadcastReceiver pageDestroyReceiver;

    @Override
    public void showHistory(TestPaperHistory historys) {
        // setNewData replaces the rows. The listeners and the adapter are attached again on each
        // full load.
        historyAdapter.setNewData(historys.getList());
        historyAdapter.setOnLoadMoreListener(new DailyHistoryLoadMoreListener(this),mHistoryRecyclerView);
        historyAdapter.setOnItemChildClickListener(new DailyHistoryItemChildClickListener(this));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mHistoryRecyclerView.setAdapter(historyAdapter);
        mHistoryRecyclerView.setLayoutManager(manager);
        // Resets the load-more footer, so a full reload after an ended list can page again.
        historyAdapter.loadMoreComplete();

        // For example, after a refresh the first page takes pageIndex from 1 to 2.
        pageIndex ++;
    }

    @Override
    public void showViewState(StateFrameLayout.ViewState viewState) {
        mChangeFace.showViewState(viewState);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        mSwipeRefreshLayout.setRefreshing(refresh);
    }

    @Override
    public void appendHistory(List<TestPaperHistory.ListBean> historyPapers) {
        // The counter is raised before the new rows are added, so the next load-more asks for the
        // following page.
        pageIndex ++;
        historyAdapter.addData(historyPapers);
        historyAdapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreFailed() {
        historyAdapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreEnd() {
        // Passing true makes BaseQuickAdapter hide the end-of-list footer instead of showing it.
        historyAdapter.loadMoreEnd(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.test_paper_history_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.one_guide, R.color.two_guide, R.color.three_guide,
                R.color.four_guide, R.color.five_guide);
        mSwipeRefreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));
        mChangeFace.setOnReloadListener(new HistoryReloadListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbinding, so no broadcast reaches the presenter once the views are
        // cleared.
        LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(pageDestroyReceiver);
        if (unbinder != null) {
            unbinder.unbind();
        }
        if(presenter!=null) {
            presenter.clear();
        }
    }

    @OnClick(R2.id.tv_wrong_answer)
    public void onViewClicked() {
        ModesNavigator.startWrongAnswers(requireContext());
    }

    /**
     * The next page to request. It starts at 1.
     */
    int pageIndex = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new TestPaperHistoryPresenterImpl(this,new TestPaperRepository());
        // Reset because the field keeps its value when the view is destroyed and created again.
        pageIndex = 1;

        // The receiver is created before the first reload but registered only after it starts.
        pageDestroyReceiver = new DailyHistoryReloadReceiver(this);

        presenter.reload();

        LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(pageDestroyReceiver,new IntentFilter("topic_page_destroy"));
    }
}
