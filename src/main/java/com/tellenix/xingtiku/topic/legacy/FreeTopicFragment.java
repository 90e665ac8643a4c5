/*
 * Shows free practice units in an expandable list. loadData rebuilds the shared units list from
 * the chapter store, adding each item's topic count and the user's practice progress.
 * onRefreshStart then gives that list to the adapter, sets the activity title and, when an anchor
 * point was passed in, schedules ExpandGroupRunnable. A child click either opens the practice page
 * or shows an unlock dialog for share-locked chapters. Two flags set on click are consumed in
 * onResume, and a local broadcast receiver kept for the life of the view requests refreshes.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.data.db.AppDatabase;
import app.data.db.FavoriteRepository;
import app.data.topic.ChapterStore;

import com.tellenix.bean.xml.Chapter;
import com.tellenix.bean.xml.TKItem;
import com.tellenix.bean.xml.UnitTopicBean;
import com.tellenix.contract.AppComponent;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.func.sharesdk.ShareManager;
import com.tellenix.global.UserInfoManager;
import com.tellenix.net.api.NetRequestBuilder;
import com.tellenix.util.AppLogger;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.xingtiku.topic.ChapterRoleInfo;
import com.tellenix.xingtiku.topic.PageSet;
import com.tellenix.xingtiku.topic.modes.PracticeModePerformer;
import com.sytatia.escode.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class FreeTopicFragment extends ExpandableTopicFragment implements ExpandableListView.OnChildClickListener {
    public static final String TAG = "FreeTopicFragment";
    private String title;
    /**
     * The adapter holds this same list instance. loadData clears and refills it rather than
     * replacing it, so the adapter never keeps a stale reference.
     */
    private List<UnitTopicBean> units = new ArrayList<>();
    /**
     * Set when an unlock dialog is shown. onResume redraws the adapter once and then clears the
     * flag.
     */
    private boolean adapterStale;
    /**
     * Set when a practice page is opened. onResume reloads all data once on return and then clears
     * the flag.
     */
    private boolean pendingReload = false;
    /**
     * Group index in x and child index in y to expand on refresh. Null means nothing is expanded
     * automatically. It is package-visible so ExpandGroupRunnable can read it.
     */
    Point anchorPoint;
    private BroadcastReceiver destroyReceiver;

    /**
     * Stores the anchor under the DATA2 key, which onCreateView reads back. A null anchor is
     * allowed and turns off auto expansion.
     */
    public static FreeTopicFragment newInstance(Point anchorPoint) {
        Bundle args = new Bundle();
        FreeTopicFragment fragment = new FreeTopicFragment();
        args.putParcelable("DATA2", anchorPoint);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is expected to be non-null here, which holds when the fragment is created
        // through newInstance.
        anchorPoint = getArguments().getParcelable("DATA2");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public CharSequence getEmptyText() {
        return "题目正在更新中";
    }

    @Override
    protected void onRefreshStart() {
        // Hands the refilled list to the adapter before the superclass refresh step runs.
        if (adapter instanceof FreeTopicAdapter) {
            ((FreeTopicAdapter) adapter).setUnits(units);
        }
        super.onRefreshStart();
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
        if (anchorPoint == null) {
            return;
        }
        // Posted with a 600 ms delay rather than run at once. anchorPoint is never cleared, so
        // every refresh expands and selects the same child again.
        listView.postDelayed(new ExpandGroupRunnable(this), 600);
    }

    @Override
    public BaseExpandableListAdapter createAdapter() {
        return new FreeTopicAdapter(units);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Child clicks are routed to this fragment. Group clicks go to a listener that returns
        // false, which keeps the list's default expand and collapse.
        listView.setOnChildClickListener(this);
        listView.setChildDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(0);
        listView.setBackgroundResource(R.color.GrayBackground);
        listView.setOnGroupClickListener(new NoOpGroupClickListener(this));
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        TKItem child = (TKItem) adapter.getChild(groupPosition, childPosition);
        View tvRight = v.findViewById(R.id.tb_right);
        // The role comes from the tag on the child's tb_right view. Without a tag the click is not
        // handled: returning false lets the list apply its default handling.
        ChapterRoleInfo info = (ChapterRoleInfo) tvRight.getTag();
        if (info == null) {
            return false;
        }
        // Every listed role except Share opens the practice page with the item id, item name and
        // group name. Share shows an unlock dialog instead. A role outside these cases falls
        // through and the click is still reported as handled.
        switch (info.getRole()) {
            case VIP:
            case Free:
            case Taste:
            case Pay:
            case Default: {
                //从练习页返回后重新加载数据
                pendingReload = true;
                UnitTopicBean group = (UnitTopicBean) adapter.getGroup(groupPosition);
                PracticeModePerformer.startTopicPage(requireContext(), child.getId(),
                        child.getName(), group.getName());
                return true;
            }
            case Share: {
                //记录一下adapter需要刷新的信号，方便回来之后执行刷新操作
                adapterStale = true;
                AlertDialog.Builder builder = null;
                // One product variant copies a fixed name to the clipboard and offers a button
                // that opens an external app and counts a share. All other variants offer to share
                // the chapter, with the remaining share count in the message.
                if (FreeTopicParentViewHolder.ProductChecker.isHushiProduct(requireContext())) {
                    ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, "示例学堂");
                    clipboard.setPrimaryClip(clip);
                    int chapterId = info.getChapterId();
                    builder = new AlertDialog.Builder(requireContext()).setMessage("关注微信公众号:《示例学堂》,解锁本套试题。\n已复制到剪切板,请打开微信查找公众号")
                            .setPositiveButton("打开微信", new ShareCountDialogListener(this, chapterId))
                            .setNegativeButton(android.R.string.cancel, null);
                } else {
                    String chapterTitle = info.getTitle();
                    int chapterId = info.getChapterId();
                    int remainShareCount = info.getRemainingShareCount();
                    // String.valueOf keeps MessageFormat from grouping digits, so 1200 stays 1200
                    // rather than 1,200. For example, a count of 3 and the title 群 give
                    // 分享到3个群，解锁本套试题.
                    builder = new AlertDialog.Builder(getActivity()).setTitle("分享解锁")
                            .setMessage(MessageFormat.format("分享到{0}个{1}，解锁本套试题", String.valueOf(remainShareCount),
                                    chapterTitle))
                            .setNegativeButton("取消", null)
                            .setPositiveButton("分享", new ShareDialogClickListener(this, chapterTitle, info, chapterId));
                }
                builder.show();
                return true;
            }
        }
        return true;
    }

    @Override
    public Object loadData() {
        // The title is built from the free page's total count before the units load; for example,
        // 120 gives （共120题）.
        title = "（共" + FavoriteRepository.getTotalTopicCount(requireContext(), PageSet.FREE_TOPIC.getValue()) + "题）";
        try {
            // Clearing inside the try means a failure leaves an empty list rather than the
            // previous units, and the same list is returned either way. If loadUnits returns null,
            // addAll throws and the catch path runs as well.
            units.clear();
            List<UnitTopicBean> unitTopicBeans = loadUnits(requireContext(), UserInfoManager.getInstance().getUsername());
            units.addAll(unitTopicBeans);
        } catch (Exception e) {
            AppLogger.error(FreeTopicFragment.class, e);
            ToastUtil.show(("ChapterInfo解析错误"), false);
        }
        return units;

    }

    /**
     * Takes the chapter at the free topic page's ordinal in the store. For every item in its
     * sections it sets the topic count and the given user's PRACTICE progress, changing the
     * sections in place. Returns null when that chapter entry is null; the get call throws if the
     * store has fewer entries.
     */
    public static List<UnitTopicBean> loadUnits(Context context, String userName) {
        List<Chapter> chapters = ChapterStore.getInstance(context.getApplicationContext()).getChapters();
        Chapter chapter = chapters.get(PageSet.FREE_TOPIC.ordinal());
        List<UnitTopicBean> units = null;
        if (chapter != null) {
            units = chapter.getSections();
            for (UnitTopicBean unit : units) {
                for (TKItem tkItem : unit.getItems()) {
                    tkItem.setTotal(FavoriteRepository.getTopicCount(context, tkItem.getId()));
                    tkItem.setDoTopicInfo(AppDatabase.getInstance(context).doTopicInfoDao().getDoTopicInfo(userName, DoTopicInfoSerializeType.PRACTICE, String.valueOf(tkItem.getId())));
                }
            }
        }
        return units;
    }

    /**
     * Registers a ShareResultCallback under the key shareChapter:<id> before the share starts, so
     * that share's result reaches the callback that counts it; for example, chapter 42 uses
     * shareChapter:42. Nothing happens without an activity or with an empty title.
     */
    public static void shareChapter(FragmentActivity activity, String chapterTitle, ChapterRoleInfo chapterRoleInfo, int chapterId) {
        if (activity == null || TextUtils.isEmpty(chapterTitle))
            return;
        String url = NetRequestBuilder.buildShareUrl(chapterRoleInfo.getUrl());
        AppLogger.info("shareChapter", "FreeTopicFragment.share" + chapterId);
        final String shareKey = "shareChapter:" + chapterId;
        ShareManager shareManager = ShareManager.getInstance(activity);
        //Shared successfully, plus the share count
        shareManager.registerCallback(shareKey, new ShareResultCallback(activity, chapterId, shareManager, shareKey));
        //设置分享内容
        String title = chapterRoleInfo.getTitle();
        String content = null;
        // A chapter without a title uses the app's share title and description. Otherwise the
        // content stays null.
        if (TextUtils.isEmpty(title)) {
            title = activity.getString(R.string.share_app_title);
            content = activity.getString(R.string.share_app_desc);
        }
        String imageUrl = null;
        // The static config decides whether a fixed page or the share URL built from the chapter's
        // URL is shared.
        String linkUrl = AppComponent.obtain(activity).getAppStaticConfig().isNotTellenixProduct() ? "http://www.edu-partner.example/m/software.html" : url;
        shareManager.share(activity, shareKey, title, content, linkUrl, null, imageUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated, so the receiver does not outlive the view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(destroyReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapterStale) {
            //在主动调起试用的数据状态发生变化时，刷新一下页面
            adapter.notifyDataSetChanged();
            adapterStale = false;
        }
        // Checked after the stale flag, so when both flags are set the full reload follows the
        // redraw.
        if (pendingReload) {
            reloadData();
            pendingReload = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A refresh is requested each time a topic_page_destroy broadcast arrives while this view
        // exists.
        destroyReceiver = new FreeTopicPageDestroyReceiver(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(destroyReceiver, new IntentFilter("topic_page_destroy"));
    }
}
