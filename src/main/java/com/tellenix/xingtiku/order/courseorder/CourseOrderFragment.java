/*
 * Shows the course order list. onAttach takes the activity-scoped CourseOrderViewModel and gives
 * it the API client, username and product type. onCreateView binds the views and attaches
 * listeners and LiveData observers, then onViewCreated asks the view model to load. List and event
 * updates flow from the view model's LiveData into observer objects that hold this fragment.
 */
package com.tellenix.xingtiku.order.courseorder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.net.api.ApiClient;
import com.tellenix.ui.fragment.base.BaseFragment;
import com.tellenix.ui.view.BaseSwipeRefreshLayout;
import com.sytatia.escode.R;

public class CourseOrderFragment extends BaseFragment {

    Unbinder unbinder;

    /**
     * Scoped to the host activity, so it outlives this fragment's views and is shared with any
     * fragment of that activity that requests the same class.
     */
    CourseOrderViewModel viewModel;
    @BindView(R.id.rv_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_fram_layout)
    StateFrameLayout mStateFramLayout;
    @BindView(R.id.SwipeRefreshLayout)
    BaseSwipeRefreshLayout mSwipeRefresh;


    /**
     * Created once per fragment instance and attached to the RecyclerView in bindListeners.
     */
    CourseOrderAdapter adapter = new CourseOrderAdapter();

    public static CourseOrderFragment newInstance() {
        Bundle args = new Bundle();
        CourseOrderFragment fragment = new CourseOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Must run after ButterKnife binding, because every step uses the bound views.
     */
    private void bindListeners() {

        mStateFramLayout.setOnReloadListener(new CourseOrderReloadListener(this));

        mSwipeRefresh.setOnRefreshListener(new CourseOrderRefreshListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter.bindToRecyclerView(recyclerView);


        // The fragment itself is the lifecycle owner, so these observers follow the fragment's
        // lifecycle rather than its view's.
        viewModel.orderList.observe(this, new CourseOrderListObserver(this));

        adapter.setOnItemChildClickListener(new CourseOrderItemChildClickListener(this));
        viewModel.orderEvent
                .observe(this, new CourseOrderEventObserver(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireActivity and requireContext work here because the fragment is attached once
        // super.onAttach returns.
        viewModel = new ViewModelProvider(requireActivity()).get(CourseOrderViewModel.class);
        viewModel.setApiClient(ApiClient.getInstance());
        IAppInfoBridge bridge = AppComponent.obtain(requireContext()).getAppInfoBridge();
        viewModel.setUserInfo(bridge.getUserInfo().getUsername(), bridge.getProductInfo().getProductType());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Called before the view is returned, after ButterKnife has filled the view fields.
        bindListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The load is triggered only after the observers exist, so its results reach the list
        // through the observers set up in bindListeners.
        viewModel.loadData();
    }
}
