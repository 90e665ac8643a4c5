/*
 * Lists exams and their tests for one page set in an expandable list. loadData fills the shared
 * exams list from ChapterStore, with counts from FavoriteRepository and progress from the
 * database. onRefreshStart pushes that list to the adapter and sets the activity title to the
 * total count. Tapping a test either opens exam mode or shows a share or buy dialog, depending on
 * the ChapterRoleInfo tag on the row. A permission stream from AppComponent and a local
 * "topic_page_destroy" broadcast both trigger refreshes through helper classes given this
 * fragment.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.tellenix.bean.xml.Chapter;
import com.tellenix.bean.xml.Exam;
import com.tellenix.bean.xml.Test;
import com.tellenix.contract.AppComponent;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.global.UserInfoManager;
import com.tellenix.util.AppLogger;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.xingtiku.topic.ChapterRoleInfo;
import com.tellenix.xingtiku.topic.PageSet;
import com.tellenix.xingtiku.topic.modes.ExamModePerformer;
import com.sytatia.escode.R;
import app.data.db.AppDatabase;
import app.data.db.FavoriteRepository;
import app.data.topic.ChapterStore;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VipTopicFragment extends ExpandableTopicFragment implements ExpandableListView.OnChildClickListener {
    public static final String TAG = "VIPTopicFragment";
    /**
     * Optional position from the arguments; when null, onRefreshStart skips the delayed expand.
     */
    Point point;
    private PageSet pageSet;
    /**
     * The adapter holds this same list object, so loadData updates it in place instead of
     * replacing it.
     */
    private List<Exam> exams = new ArrayList<>();
    private BroadcastReceiver receiver;
    /**
     * The count suffix built in loadData and passed to the host's setTitle.
     */
    private String title;

    public static VipTopicFragment newInstance(PageSet pageSet, Point point) {
        Bundle args = new Bundle();
        VipTopicFragment fragment = new VipTopicFragment();
        args.putSerializable("page_set", pageSet);
        // The key "DATA2" must match the one read back in onCreateView.
        args.putParcelable("DATA2", point);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRefreshStart() {
        // The list is handed over again in case the adapter holds a different reference after a
        // reload.
        if (adapter instanceof ExamExpandableAdapter) {
            ((ExamExpandableAdapter) adapter).setExams(exams);
        }
        super.onRefreshStart();
        Activity activity = getActivity();
        if (activity != null) activity.setTitle(title);
        if (point == null) return;
        // The 600 ms delay gives the list time to lay out its rows before ExpandSelectionRunnable
        // runs.
        listView.postDelayed(new ExpandSelectionRunnable(this), 600);
    }

    @Override
    public CharSequence getEmptyText() {
        return "题目正在更新中";
    }

    @Override
    public BaseExpandableListAdapter createAdapter() {
        return new ExamExpandableAdapter(exams);
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setOnChildClickListener(this);
        listView.setChildDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(0);
        listView.setBackgroundResource(R.color.GrayBackground);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component is looked up by class name through the application context's
        // getSystemService; Validate.notNull throws if no component answers.
        AppComponent appComponent = (AppComponent) context.getApplicationContext().getSystemService(AppComponent.class.getName());
        org.apache.commons.lang3.Validate.notNull(appComponent);
        Subscription permissionGetter = appComponent.getAppInfoBridge().observeUserPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserPermissionRefresher(this));
        // The permission subscription is cancelled through the helper, tying it to this fragment's
        // lifetime.
        getOnDestroyCancelHelper().add(permissionGetter);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        View tv = v.findViewById(R.id.tb_right);
        // The row's role info sits as the tag on its tb_right view; with no tag the click is
        // reported as not handled.
        ChapterRoleInfo chapterRoleInfo = (ChapterRoleInfo) tv.getTag();
        if (chapterRoleInfo == null) return false;
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
        switch (chapterRoleInfo.getRole()) {
            case VIP:
            case Free:
            case Taste:
                final Test test = (Test) adapter.getChild(groupPosition, childPosition);
                Exam group = (Exam) adapter.getGroup(groupPosition);
                // Opens exam mode with the test's id and name and the parent exam's name as the
                // unit.
                ExamModePerformer.startTopicPage(requireContext(), test.getId(), test.getName(), group.getName());
                return true;
            case Share:
                String courseName = chapterRoleInfo.getTitle();
                int chapterId = chapterRoleInfo.getChapterId();
                int shareCount = chapterRoleInfo.getRemainingShareCount();
                dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                        .setTitle("分享解锁")
                        .setMessage(MessageFormat.format("分享到{0}个{1}，解锁本套试题", String.valueOf(shareCount), courseName))
                        .setNegativeButton("取消", null)
                        .setPositiveButton("分享", new TopicPayClickListener(this, courseName, chapterRoleInfo, chapterId));
                break;
            case Pay:
            case Default:
                dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                        .setMessage("购买VIP，更多精选题目，即可拥有，提分尽在指尖！")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("购买", new StartPayClickListener(this));
                break;
            default:
                // Any other role consumes the click without showing anything.
                return true;
        }

        dialogBuilder.show();
        return true;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read before delegating, so pageSet and point are set before the base
        // class builds the list.
        pageSet = (PageSet) getArguments().getSerializable("page_set");
        point = getArguments().getParcelable("DATA2");
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so the receiver lives exactly as long as
        // the view.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows on return, for example after a topic page has been used.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        receiver = new RefreshReceiver(this);
        // RefreshReceiver gets this fragment and listens only for the "topic_page_destroy" action.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, new IntentFilter("topic_page_destroy"));
    }


    @Override
    public Object loadData() {
        // The total comes from FavoriteRepository by the page set's value, while the chapter below
        // is picked by the enum's ordinal.
        title = "（共" + FavoriteRepository.getTotalTopicCount(getActivity(), pageSet.getValue()) + "题）";
        try {
            // The store's chapter list must follow PageSet's declaration order; an index past its
            // end lands in the catch below.
            Chapter chapter = (Chapter) ChapterStore.getInstance(getActivity()).getChapters().get(pageSet.ordinal());
            if (chapter != null) {
                List<Exam> examList = chapter.getExams();
                for (Exam exam : examList) {
                    for (Test test : exam.getTests()) {
                        // Each test gets its topic count, and then its exam-mode progress for the
                        // current user, looked up by the test id as a string.
                        test.setTotal(FavoriteRepository.getTopicCount(getActivity(), test.getId()));
                        String username = UserInfoManager.getInstance(requireContext()).getUserInfo().getUsername();
                        test.setDoTopicInfo(AppDatabase.getInstance(requireContext())
                                .getDoTopicInfoDao()
                                .findDoTopicInfo(username, DoTopicInfoSerializeType.EXAM, String.valueOf(test.getId())));
                    }
                }
                // Contents are replaced only when a chapter was found; otherwise the previous
                // exams remain.
                exams.clear();
                exams.addAll(examList);
            }

        } catch (Exception e) {
            AppLogger.error(VipTopicFragment.class, e);
            // A failure only logs and toasts, and the method still returns the list as it stood.
            ToastUtil.show("ChapterInfo解析错误", false);
        }
        return exams;
    }

}
