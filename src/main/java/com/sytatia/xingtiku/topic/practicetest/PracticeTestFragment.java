/*
 * Shows the free-practice screen: an expandable list of topic units and their tests inside a
 * scroll view, a non-VIP tip and a pay row. onCreatePresenter builds the Dagger component and
 * injects the presenter, info bridge and navigator. onCreateView relies on that having happened:
 * it binds the views, loads topics, registers broadcast receivers and attaches the list listeners.
 * The presenter calls back into showTopics and setNotVipTipHidden. The listener and receiver
 * classes read the package-visible fields adapter, mExpandableListView and pendingRefresh.
 */
package com.sytatia.xingtiku.topic.practicetest;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseViewFragment;
import com.tellenix.contract.topicentity.TopicUnit;
import com.sytatia.xingtiku.R;
import com.sytatia.xingtiku.topic.adapter.VipTopicAdapter;
import com.sytatia.xingtiku.topic.practicetest.PracticeTestDi.PracticeTestFragmentComponent;
import com.sytatia.xingtiku.topic.practicetest.PracticeTestDi.PracticeTestModule;
import com.sytatia.xingtiku.view.ExpandListView;
import com.sytatia.xingtiku.view.NotVipTipsDialogFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * 自由练习
 */
public class PracticeTestFragment extends BaseViewFragment implements PracticeTestContract.PracticeTestView {

    @Inject
    PracticeTestPresenter presenter;

    @Inject
    IAppInfoBridge appInfoBridge;

    @Inject
    IPageNavigator pageNavigator;

    @BindView(R.id.expandablelistview)
    ExpandListView mExpandableListView;

    @BindView(R.id.rl_notvip_tip)
    RelativeLayout mRlNotvipTip;

    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    Unbinder unbinder;
    /**
     * Null until the first showTopics call, and replaced with a new adapter on each load.
     */
    VipTopicAdapter adapter;
    /**
     * Set when a test page is opened from this list, and cleared after the next topic_page_destroy
     * reload.
     */
    boolean pendingRefresh;

    private void scrollToChild(int index) {
        // Posted to the list's message queue, so it runs after the current pass, once the adapter
        // change and group expansion can be laid out.
        mExpandableListView.post(new ScrollToChildRunnable(this, index));
    }

    public static PracticeTestFragment newInstance() {
        Bundle args = new Bundle();
        PracticeTestFragment fragment = new PracticeTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindListeners() {
        //题目点击事件
        mExpandableListView.setOnChildClickListener(new ChildClickListener(this));

        //vip点击事件
        mExpandableListView.setOnGroupClickListener(new GroupClickListener(this));

        //展开互斥
        mExpandableListView.setOnGroupExpandListener(new GroupExpandListener(this));
    }

    private void registerReceivers() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(requireContext());
        // Both are local broadcasts. "topic_resource_change" always reloads; "topic_page_destroy"
        // reloads only when pendingRefresh is set.
        localBroadcastManager.registerReceiver(resourceChangeReceiver, new IntentFilter("topic_resource_change"));
        localBroadcastManager.registerReceiver(pageDestroyReceiver, new IntentFilter("topic_page_destroy"));
    }

    private void unregisterReceivers() {
        // Must unregister the same receiver objects that registerReceivers registered, which is
        // why they are held in fields.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(resourceChangeReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(pageDestroyReceiver);
    }

    /**
     * Created with the fragment and kept for its lifetime, so register and unregister see the same
     * instances.
     */
    private BroadcastReceiver resourceChangeReceiver = new ResourceChangeReceiver(this);
    private BroadcastReceiver pageDestroyReceiver = new PageDestroyReceiver(this);

    @Override
    public void showTopics(List<TopicUnit> topicUnitList, boolean jumpToChinese, int groupIndex, int offSet) {
        // Each call builds a new adapter from the new list, so expansion is reset unless
        // jumpToChinese expands a group again.
        adapter = new VipTopicAdapter(topicUnitList, appInfoBridge);
        mExpandableListView.setAdapter(adapter);
        if (jumpToChinese) {
            mExpandableListView.expandGroup(groupIndex);
            // Example: groupIndex 2 and offSet 3 give index 5, which ScrollToChildRunnable looks
            // up as the list's child view at index 5.
            scrollToChild(groupIndex + offSet);
        }
    }

    @Override
    public void showEmptyView() {
        //List为空，什么都不显示
    }

    /**
     * 控制非vip提示的隐藏与显示
     */
    @Override
    public void setNotVipTipHidden(boolean hidden) {
        // Uses GONE rather than INVISIBLE, so the hidden tip takes no layout space.
        mRlNotvipTip.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void reloadData() {
        presenter.loadTopics();
    }

    @OnClick(R.id.ll_pay)
    public void llPayClick() {
        // Same tips dialog as the list listeners, but with no close callback, so nothing is
        // collapsed when it closes.
        NotVipTipsDialogFragment dialogFragment = NotVipTipsDialogFragment.newInstance();
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(dialogFragment, "dialog")
                .commit();
    }

    @Override
    protected BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent) {
        // Both builder inputs are required. Passing this as the view lets the presenter call back
        // into the fragment.
        PracticeTestFragmentComponent practiceTestFragmentComponent = DaggerPracticeTestFragmentComponent.builder()
                .setAppComponent(appComponent)
                .setPracticeTestModule(new PracticeTestModule(this))
                .build();
        // Injection fills presenter before it is returned; without this call the method would
        // return null.
        practiceTestFragmentComponent.injectFragment(this);
        return presenter;
    }


    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sh_practice_test_fragment, container, false);
        // Bound first, because the listeners attached below use mExpandableListView.
        unbinder = ButterKnife.bind(this, view);
        presenter.loadTopics();
        registerReceivers();
        bindListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; ScrollToChildRunnable checks for a null list before
        // scrolling.
        unbinder.unbind();
        unregisterReceivers();
        // Sets the presenter's volatile destroyed flag, so code on other threads sees that the
        // page is gone.
        presenter.setDestroyed(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, and each call adds one more subscription to the presenter through
        // addSubscription.
        presenter.subscribePermission();
    }
}
