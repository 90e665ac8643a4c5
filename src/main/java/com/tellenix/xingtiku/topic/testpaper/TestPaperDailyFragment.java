/*
 * Shows the daily paper list under a swipe-refresh layout. Above it sits a header pager with a
 * join-count/accuracy summary and, when data exists, a seven-day line chart. onViewCreated builds
 * a TestPaperDailyPresenterImpl that calls back through the DailyTestPaperView methods. The
 * pageIndex field is shared with the listener classes: refreshes and broadcasts reset it to 1, and
 * each page that arrives raises it. The calls must come in lifecycle order: onAttach takes the
 * host, onCreateView binds the views and listeners, onViewCreated starts loading, and
 * onDestroyView unregisters and unbinds.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.util.ListUtils;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.xingtiku.topic.R2;
import com.tellenix.xingtiku.topic.testpager.DailyTestPaperPresenter;
import com.tellenix.xingtiku.topic.testpager.DailyTestPaperView;
import com.tellenix.xingtiku.topic.testpager.DailyTrainView;
import com.tellenix.xingtiku.topic.testpager.LineView;
import com.tellenix.xingtiku.topic.testpager.TestPaperBean;
import com.tellenix.xingtiku.topic.testpager.TestPaperDailyPresenterImpl;
import com.tellenix.xingtiku.topic.testpager.TestPaperHistory;
import com.tellenix.xingtiku.topic.testpager.TestPaperRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 试卷列表
 * <p>
 * a simple {@link Fragment} subclass.
 *
 */
public class TestPaperDailyFragment extends Fragment implements DailyTestPaperView {


    /**
     * Tag for the debug log of each received paper list.
     */
    private String logTag = "TestPaperDailyFragment";

    /**
     * Attaches an empty arguments bundle.
     */
    public static TestPaperDailyFragment newInstance() {
        Bundle args = new Bundle();

        TestPaperDailyFragment fragment = new TestPaperDailyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Package-visible so the listener classes can reach it. It is null until onViewCreated.
     */
    DailyTestPaperPresenter presenter;

    @BindView(R2.id.changeFaces)
    StateFrameLayout mChangeFace;

    @BindView(R2.id.rc_everyday_list)
    RecyclerView mDailyRecyclerView;

    /**
     * Created again by each showTestList call, so the methods that page through it must run after
     * the first list arrives.
     */
    private TestPaperDailyAdapter adapter;
    private Unbinder unbinder;

    @BindView(R2.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R2.id.nest_scroll_view)
    NestedScrollView mNestScrollView;

    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    private View headerView;
    TextView chartLinkView;
    TextView joinNumView, accuracyView;
    private LineView lineChartView;
    /**
     * The host activity, cast in onAttach and handed to the presenter so it can update the
     * activity's menu.
     */
    private DailyTrainView hostView;
    private BroadcastReceiver pageDestroyReceiver;
    /**
     * The pages of the header pager. They are rebuilt by every showHistorySummary call.
     */
    private List<View> headerViews = new ArrayList<>();
    /**
     * Made once for the fragment instance and attached to the pager again each time the view is
     * created.
     */
    private ViewListPagerAdapter chartPagerAdapter = new ViewListPagerAdapter();

    @Override
    public void setRefreshing(boolean refresh) {
        swipeRefresh.setRefreshing(refresh);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showTestList(TestPaperBean testPapers) {

        Log.d(logTag,testPapers.toJson());

        // Each full load replaces the list with a new adapter holding the new listeners.
        adapter = new TestPaperDailyAdapter(testPapers.getList());
        adapter.setOnItemClickListener(new DailyItemClickListener(this));
        adapter.bindToRecyclerView(mDailyRecyclerView);
        adapter.setOnLoadMoreListener(new DailyLoadMoreListener(this),mDailyRecyclerView);

        //创建线性布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Auto-measure lets the layout manager size the RecyclerView to its rows.
        layoutManager.setAutoMeasureEnabled(true);
        mDailyRecyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();

        // For example, after a refresh the first page takes pageIndex from 1 to 2, so the next
        // load-more asks for page 2.
        pageIndex ++;
    }

    @Override
    public void showHistorySummary(String joinNum, String accuracy, List<TestPaperHistory.SevenDayBean> sevenDayBeans, List<TestPaperHistory.ListBean> historyPapers) {
        headerViews.clear();

        final boolean isDatasEmpty = ListUtils.isEmpty(sevenDayBeans);

        joinNumView.setText(joinNum);
        accuracyView.setText(accuracy);
        chartLinkView.setVisibility(isDatasEmpty?View.GONE:View.VISIBLE);

        headerViews.add(headerView);

        final int[] rightDatas = new int[sevenDayBeans.size()];
        final String[] labels = new String[sevenDayBeans.size()];
        if(!isDatasEmpty) {
            // The list is reversed in place, so the caller's list changes too. For example [c, b,
            // a] becomes [a, b, c] before the values and labels are copied into the chart arrays.
            Collections.reverse(sevenDayBeans);
            for (int i = 0; i < sevenDayBeans.size(); i++) {
                rightDatas[i] = sevenDayBeans.get(i).getRights();
                labels[i] = sevenDayBeans.get(i).getRiqi();
            }
            lineChartView.setData(rightDatas);
            lineChartView.setLables(labels);

            // The chart becomes a second page only when there is seven-day data. Otherwise the
            // pager holds only the summary, and the chart link is hidden.
            headerViews.add(lineChartView);
        }
        viewPager.setVisibility(View.VISIBLE);


        // The pages go to the adapter only after the list is complete.
        chartPagerAdapter.setViews(headerViews);
    }

    @Override
    public void showLoadMoreFailed() {
        // Needs an adapter made by an earlier showTestList call.
        adapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void showViewState(StateFrameLayout.ViewState viewState) {
        mChangeFace.showViewState(viewState);
    }

    @Override
    public void appendTests(List<TestPaperBean.ListBean> testPaperItemBeen) {
        // pageIndex is raised before the rows are added. loadMoreComplete then lets the list ask
        // for the next page.
        pageIndex++;
        adapter.addData(testPaperItemBeen);
        adapter.loadMoreComplete();
    }

    @Override
    public void setPagerHidden(boolean hidden) {
        viewPager.setVisibility(hidden? View.GONE:View.VISIBLE);
    }

    @Override
    public void onAttach(Activity activity) {
        // This older Activity overload is used. The cast throws ClassCastException if the host
        // does not implement DailyTrainView.
        super.onAttach((activity ));
        hostView = (DailyTrainView) getActivity();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the view.
        View view = inflater.inflate(R.layout.test_paper_daily_fragment, container, false);

        // The unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);


        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.yellow, R.color.purple, R.color.wechatGreen);
        // The pull distance is in pixels.
        swipeRefresh.setDistanceToTriggerSync(100);
        swipeRefresh.setOnRefreshListener(new DailyRefreshListener(this));


        mChangeFace.setOnReloadListener(new DailyReloadListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is removed before the views are unbound, so a later broadcast can't drive
        // the presenter against cleared views.
        LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(pageDestroyReceiver);
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.clear();
        }

    }

    /**
     * The next page to request. It starts at 1 and is shared with the listeners.
     */
    int pageIndex = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both header pages are inflated here with no parent, because the header pager adapter
        // shows them.
        headerView = getLayoutInflater().inflate(R.layout.view_test_paper_daily_top, null);
        lineChartView = (LineView) getLayoutInflater().inflate(R.layout.view_test_paper_daily_top_line, null);
        chartLinkView = headerView.findViewById(R.id.tv_to_linechart);
        chartLinkView.setOnClickListener(new DailyTopClickListener(this));
        joinNumView = headerView.findViewById(R.id.tv_join_num);
        accuracyView = headerView.findViewById(R.id.tv_accuracy);

        // The pager adapter is attached before the presenter starts, so a summary arriving later
        // has an adapter to fill.
        viewPager.setAdapter(chartPagerAdapter);

        // Needs hostView from onAttach, so onAttach must have run first.
        presenter = new TestPaperDailyPresenterImpl(this, hostView, new TestPaperRepository());
        // Reset because the field keeps its value when the view is destroyed and created again.
        pageIndex = 1;
        presenter.reload();
        presenter.loadDailyHistory();

        // Registered after the presenter exists, so a broadcast always finds it set.
        pageDestroyReceiver = new DailyPageDestroyReceiver(this);
        LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(pageDestroyReceiver, new IntentFilter("topic_page_destroy"));
    }
}
