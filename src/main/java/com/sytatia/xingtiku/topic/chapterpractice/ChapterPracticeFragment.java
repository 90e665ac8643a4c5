/*
 * Shows free chapter practice as an expandable list and gates locked units behind a share or
 * official-account unlock dialog. onCreateView binds the views, asks the presenter to load,
 * attaches list listeners and registers two local broadcast receivers. The presenter answers
 * through showTopics, which builds a new adapter each time. Injection happens in
 * onCreatePresenter, and the presenter must already be injected when onCreateView calls it.
 * onDestroyView unbinds the views, unregisters the share callback and both receivers, and marks
 * the presenter disposed.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.IShareComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseViewFragment;
import com.tellenix.contract.topicentity.TopicUnit;
import com.sytatia.xingtiku.R;
import com.sytatia.xingtiku.topic.adapter.FreeTopicAdapter;
import com.sytatia.xingtiku.view.ExpandListView;
import com.sytatia.xingtiku.view.GzhTipsDialogFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * 说明：章节练习
 */
public class ChapterPracticeFragment extends BaseViewFragment implements ChapterPracticeContract.IChapterPracticeView {

    private static final String TAG = "ChapterPracticeFragment";

    @Inject
    ChapterPracticePresenter presenter;

    @Inject
    IAppInfoBridge appInfoBridge;
    @BindView(R.id.expandablelistview)
    ExpandListView mExpandableListView;

    @Inject
    IPageNavigator pageNavigator;
    FreeTopicAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @Inject
    IShareComponent shareComponent;

    /**
     * The group expanded once by the next showTopics when pendingExpand is set.
     */
    int initialGroupPosition = 0;
    boolean scrollPending;
    /**
     * If true, the next showTopics expands initialGroupPosition and then clears this flag, so the
     * expansion happens only once.
     */
    boolean pendingExpand;
    /**
     * The key passed to shareComponent.unRegisterCallback in onDestroyView.
     */
    String callbackKey;

    /**
     * Created once with the fragment, so each registerReceivers and unregisterReceivers pair works
     * on the same two instances.
     */
    private BroadcastReceiver resourceChangeReceiver = new DataChangeReceiver(this);
    private BroadcastReceiver pageDestroyReceiver = new ResumeReceiver(this);

    /**
     * The unit's official-account name is copied to the clipboard before the dialog opens, so the
     * dialog's text about the clipboard is already true. The dialog cannot be dismissed by tapping
     * outside: the positive button goes on to WeChat, and cancel collapses the group.
     */
    final void showFollowDialog(TopicUnit topicUnit, int groupPosition) {
        // 字符串变量保存在剪贴板
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText(null, topicUnit.getGongzhonghao());
        cm.setPrimaryClip(myClip);

        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle("关注公众号解锁")
                .setMessage("官方微信号,已复制到剪切板,请打开微信查找公众号")
                .setPositiveButton("打开微信", new WeChatShareClickListener(this, topicUnit, groupPosition))
                .setNegativeButton(android.R.string.cancel, new CollapseGroupOnClickListener(this, groupPosition))
                .show();
    }

    /**
     * The message is built by replacing "{1}" with getExtName(). Cancel collapses the group, and
     * the dialog can only be closed with one of its two buttons.
     */
    private void showShareDialog(TopicUnit topicUnit, int groupPosition) {
        String userName = topicUnit.getExtName();
        new AlertDialog.Builder(getActivity())
                .setTitle("分享解锁")
                .setMessage("分享到{1}，解锁本套试题".replace("{1}", userName))
                .setNegativeButton("取消", new CollapseGroupDialogListener(this, groupPosition))
                .setCancelable(false)
                .setPositiveButton("分享", new ShareDialogClickListener(this, topicUnit, groupPosition))
                .show();
    }


    /**
     * Checks run in this order: a topic-VIP user or a unit that needs no share passes with no
     * dialog. Otherwise share type 1 takes the official-account path, while 0 and any other value
     * show the plain share dialog.
     */
    final void checkUnlock(TopicUnit topicUnit, int groupPosition) {
        // 检查是否解锁
        //先判断是不是vip
        if (appInfoBridge.getUserPermission().isTopicVip()) {
            return;
        }

        if (!topicUnit.isNeedShare()) {
            return;
        }


        int type = topicUnit.getSharetype(); //0 分享-普通-试题 1分享-公众号-试题
        switch (type) {
            case 0:
                showShareDialog(topicUnit, groupPosition);
                break;
            case 1:
                showGzhDialog(topicUnit, groupPosition);
                break;
            default:
                showShareDialog(topicUnit, groupPosition);
                break;
        }
    }

    /**
     * If no follow has been recorded for this username, the tips dialog fragment is shown;
     * otherwise the flow goes straight to the share dialog.
     */
    private void showGzhDialog(TopicUnit topicUnit, int groupPosition) {
        //弹框
        final boolean followGongzhonghao = shareComponent.getFollowGongzhongHaoRecord(requireContext(), appInfoBridge.getUserInfo().getUsername());
        if (!followGongzhonghao) {
            final GzhTipsDialogFragment gzhTipsDialogFragment = GzhTipsDialogFragment.newInstance();
            getActivity().getSupportFragmentManager().beginTransaction().add(gzhTipsDialogFragment, "gongzhonghao").commit();
            // commit is asynchronous, so setting the callback right after it still happens before
            // the dialog fragment is shown.
            gzhTipsDialogFragment.setCallback(new GzhTipsListener(this, groupPosition, topicUnit));
        } else {
            showShareDialog(topicUnit, groupPosition);
        }
    }

    private void scrollToGroup(int groupPosition) {
        // Posting delays the scroll until the list has handled the expansion just requested.
        mExpandableListView.post(new ScrollToChildRunnable(this, groupPosition));
    }

    public static ChapterPracticeFragment newInstance() {
        Bundle args = new Bundle();

        ChapterPracticeFragment fragment = new ChapterPracticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindListeners() {
        mExpandableListView.setOnChildClickListener(new ChildClickListener(this));
        mExpandableListView.setOnGroupClickListener(new GroupClickListener(this));
        mExpandableListView.setOnGroupExpandListener(new GroupExpandListener(this));
    }

    private void registerReceivers() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(requireContext());
        localBroadcastManager.registerReceiver(resourceChangeReceiver, new IntentFilter("topic_resource_change"));
        localBroadcastManager.registerReceiver(pageDestroyReceiver, new IntentFilter("topic_page_destroy"));
    }

    private void unregisterReceivers() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(resourceChangeReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(pageDestroyReceiver);
    }

    @Override
    public void showState(StateFrameLayout.ViewState viewState) {

    }

    /**
     * A new adapter is built on every call, which resets any expansion state the list held.
     * Example: flag true with groupPosition 2 and position 3 expands group 2 and scrolls to target
     * 5.
     */
    @Override
    public void showTopics(List<TopicUnit> topicUnits, boolean flag, int groupPosition, int position) {
        adapter = new FreeTopicAdapter(topicUnits, appInfoBridge);
        mExpandableListView.setAdapter(adapter);
        if (pendingExpand) {
            adapter.notifyDataSetChanged();
            pendingExpand = false;
            mExpandableListView.expandGroup(initialGroupPosition);
        }

        if (flag) {
            mExpandableListView.expandGroup(groupPosition);
            scrollToGroup(groupPosition + position);
        }
    }

    @Override
    public void reloadData() {
        presenter.loadData();
    }

    @Override
    protected BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent) {
        // The module wraps this fragment as the view. inject fills presenter, which is then
        // returned to the base fragment.
        ChapterPracticeComponent.builder()
                .setAppComponent(appComponent)
                .setView(new ChapterPracticeInjector.ChapterPracticeModule(this))
                .build()
                .inject(this);
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sh_chapter_practice_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // loadData starts before the listeners and receivers are attached; if the presenter
        // answers at once, showTopics sets the adapter before they exist.
        presenter.loadData();
        bindListeners();
        registerReceivers();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mExpandableListView and scrollView are null, so nothing later in teardown
        // may touch them.
        unbinder.unbind();
        shareComponent.unRegisterCallback(getContext(), callbackKey);

        unregisterReceivers();
        // Marked last, after the receivers are gone, so no broadcast can trigger reloadData on a
        // disposed presenter.
        presenter.setDisposed(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
