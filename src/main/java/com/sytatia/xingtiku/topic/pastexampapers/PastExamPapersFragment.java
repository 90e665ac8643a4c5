/*
 * Hosts the past-exam-papers list in a Fragment. onCreatePresenter builds the Dagger component and
 * injects the presenter and bridges. onCreateView binds views, starts loading topic units, and
 * registers two local broadcast receivers. The presenter reports back through showTopicUnits and
 * setVipTipVisible. onStart subscribes to permission changes, and onDestroyView unbinds views,
 * unregisters the receivers, and flags the presenter so background work can tell the view is gone.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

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
import com.tellenix.contract.IShareComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseViewFragment;
import com.tellenix.contract.topicentity.TopicUnit;
import com.sytatia.xingtiku.R;
import com.sytatia.xingtiku.topic.adapter.VipTopicAdapter;
import com.sytatia.xingtiku.view.ExpandListView;
import com.sytatia.xingtiku.view.NotVipTipsDialogFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * 历年真题界面
 */
public class PastExamPapersFragment extends BaseViewFragment implements PastExamPapersContract.PastExamPapersView {

    @BindView(R.id.expandablelistview)
    ExpandListView mExpandableListView;
    @BindView(R.id.rl_notvip_tip)
    RelativeLayout mRlNotVipTip; // 没有权限的提示
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @Inject
    PastExamPapersPresenter presenter;
    @Inject
    IAppInfoBridge appInfoBridge;
    @Inject
    IShareComponent shareComponent;
    @Inject
    IPageNavigator pageNavigator;

    Unbinder unbinder;
    VipTopicAdapter adapter;

    /**
     * When set, the next showTopicUnits call refreshes the adapter, clears this flag, and
     * re-expands expandedGroupIndex.
     */
    boolean pendingRefresh;
    boolean tipPending;
    /**
     * The group to re-expand after a pending refresh. It defaults to 0, the first group.
     */
    int expandedGroupIndex = 0;

    final void showShareDialog(TopicUnit item, int groupPosition) {
        String extName = item.getExtName();
        // The "{1}" placeholder is replaced with the unit's extName. The dialog is not cancelable,
        // so only the cancel or share button closes it, and each button is told the groupPosition.
        new androidx.appcompat.app.AlertDialog.Builder(getActivity()).setTitle("分享解锁").setMessage("分享到{1}，解锁本套试题".replace("{1}", extName))
                .setNegativeButton("取消", new CollapseGroupOnClickListener(this, groupPosition)).setCancelable(false)
                .setPositiveButton("分享", new ShareDialogClickListener(this, item, groupPosition)).show();
    }

    private void expandGroupDelayed(int position) {
        // The work is posted to the list view's message queue, so it runs after the current layout
        // pass instead of immediately.
        mExpandableListView.post(new ScrollToChildRunnable(this, position));
    }

    public static PastExamPapersFragment newInstance() {
        // An empty Bundle is attached so getArguments() is non-null for this fragment.
        Bundle args = new Bundle();
        PastExamPapersFragment fragment = new PastExamPapersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindListeners() {
        mExpandableListView.setOnChildClickListener(new ChildClickListener(this));
        mExpandableListView.setOnGroupClickListener(new GroupClickListener(this));
        mExpandableListView.setOnGroupExpandListener(new GroupExpandListener(this));
    }

    private BroadcastReceiver resourceChangeReceiver = new PresenterRefreshReceiver(this);
    private BroadcastReceiver pageDestroyReceiver = new VipRefreshReceiver(this);

    private void registerReceivers() {
        // Registered with requireContext(), which throws if the fragment is not attached. These
        // two receivers must be removed in unregisterReceivers with the same instances.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(requireContext());
        broadcastManager.registerReceiver(resourceChangeReceiver, new IntentFilter("topic_resource_change"));
        broadcastManager.registerReceiver(pageDestroyReceiver, new IntentFilter("topic_page_destroy"));
    }

    private void unregisterReceivers() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(resourceChangeReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(pageDestroyReceiver);
    }

    @Override
    public void showTopicUnits(List<TopicUnit> topicUnits, boolean showLastRecord, int unitIndex, int testIndex) {
        // A fresh adapter is built on every call, replacing any earlier list state.
        adapter = new VipTopicAdapter(topicUnits, appInfoBridge);
        mExpandableListView.setAdapter(adapter);

        if (showLastRecord) {
            // The unit holding the last-worked test is expanded first. The sum of both indices is
            // then posted, so unitIndex 1 with testIndex 2 passes 3.
            mExpandableListView.expandGroup(unitIndex);
            expandGroupDelayed(unitIndex + testIndex);
        }

        // This runs after the last-record expansion, so expandedGroupIndex is expanded as well
        // when both cases apply.
        if (pendingRefresh) {
            adapter.notifyDataSetChanged();
            pendingRefresh = false;
            mExpandableListView.expandGroup(expandedGroupIndex);
        }
    }

    @Override
    public void setVipTipVisible(boolean isVisible) {
        // Passing true hides the tip layout (GONE), and passing false shows it.
        mRlNotVipTip.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void reloadTopicUnits() {
        presenter.loadTopicUnits();
    }

    @OnClick(R.id.ll_pay)
    public void llPayClick() {
        NotVipTipsDialogFragment dialogFragment = NotVipTipsDialogFragment.newInstance();
        // The dialog is added under the tag "dialog" through getActivity(), which requires the
        // fragment to be attached.
        getActivity().getSupportFragmentManager().beginTransaction().add(dialogFragment, "dialog").commit();
    }

    @Override
    protected BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent) {
        // inject(this) fills presenter, appInfoBridge, shareComponent and pageNavigator. The
        // presenter returned here must be non-null for onCreateView to call it.
        DaggerPastExamPapersComponent
                .builder()
                .appComponent(appComponent)
                .pastExamPapersModule(new PastExamPapersComponents.PastExamPapersModule(this))
                .build()
                .inject(this);
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.sh_past_exam_papers_fragment, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Loading starts before the receivers and listeners are set up. The result arrives later
        // through showTopicUnits.
        presenter.loadTopicUnits();
        registerReceivers();
        bindListeners();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so any later callback that touches them fails.
        // setViewDestroyed(true) lets background work see that the view is gone.
        unbinder.unbind();
        unregisterReceivers();
        presenter.setViewDestroyed(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart, so each start adds another permission subscription through
        // the presenter.
        presenter.subscribeUserPermission();
    }
}
