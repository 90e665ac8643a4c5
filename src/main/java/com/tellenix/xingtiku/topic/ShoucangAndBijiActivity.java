/*
 * Lists the user's saved favourites or notes, chosen by isCollection, and lets the user filter
 * them by topic source. loadData reads the shared topicSource field and loads topics off the main
 * thread through an RxJava Single whose mapping steps depend on the mode. It converts the topics
 * to CollectionItem rows and hands them to FavoriteListSubscriber on the main thread. The filter
 * popup's listeners change topicSource and subtitleText, then call loadData again. UploadThread
 * writes upload records in the background and posts MSG_START and MSG_FINISH, and ActivityHandler
 * turns these into the loading dialog and a call to showEntries.
 */
package com.tellenix.xingtiku.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblelio.views.LoadingDialog;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.db.UploadUserInfo;
import com.tellenix.enumerate.TopicSource;
import com.tellenix.ui.activity.base.BaseActivity;
import com.sytatia.escode.R;

import app.data.db.FavoriteRepository;

import java.util.Objects;
import org.apache.commons.collections4.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/tiku/shoucang",
        name = "收藏和笔记页面"
)
public class ShoucangAndBijiActivity extends BaseActivity {

    /**
     * Intent key written by start() and read in onCreate. It is a different key from
     * is_collection_set, which ARouter injection uses.
     */
    private static final String IS_COLLECTION_KEY = "is_collection";
    /**
     * ARouter fills this from is_collection_set, and onCreate then overwrites it. True selects
     * favourites and false selects notes in loadData, onCreate and showEntries.
     */
    @Autowired(
            name = "is_collection_set",
            desc = "是否是进入收藏"
    )
    boolean isCollection;

    private TextView titleText;

    /**
     * Package-visible so the filter listeners can relabel the current source, as
     * HistoryTopicClickListener does.
     */
    TextView subtitleText;

    private TextView countText;

    private ListView listView;

    private Button clearAllButton;

    /**
     * The current filter, read by loadData. It starts at All, and the popup listeners replace it
     * before they reload, as HistoryTopicClickListener does.
     */
    TopicSource topicSource = TopicSource.All;

    ActivityHandler mHandler;

    /**
     * Message codes that UploadThread sends and ActivityHandler handles.
     */
    private static final int MSG_START = 1;

    private static final int MSG_FINISH = 2;

    /**
     * The only loading dialog. Null means none is held, so showLoading creates one and
     * dismissLoading releases it.
     */
    private LoadingDialog dialog;


    /**
     * 关闭加载对话框
     *
     */
    final void dismissLoading() {
        // The reference is cleared only while the dialog is showing. A held dialog that is no
        // longer showing stays in the field, and showLoading will then not create a new one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 显示加载对话框
     *
     */
    private void showLoading() {
        // This guard stops repeated calls, such as a reload or MSG_START during a running load,
        // from opening a second dialog.
        if (dialog == null) {
            dialog = LoadingDialog.show(this);
        }
    }


    public void loadData() {
        showLoading();
        Single<List<TopicEntity>> loadTopicSingle;
        // Both branches start from the same topicSource value. They differ only in how the source
        // name is derived and whether favourite or note topics are loaded.
        if (isCollection) {
            loadTopicSingle = Single.just(topicSource)
                    .map(new CollectionSourceNameFunc(this))
                    .map(new LoadCollectionTopicsFunc(this));
        } else {
            loadTopicSingle = Single.just(topicSource)
                    .map(new TopicSourceNameFunc(this))
                    .map(new LoadTopicsByKeyFunc(this));
        }
        // Both modes share these two mapping steps, which end in the CollectionItem rows that
        // showEntries displays.
        Single<List<CollectionItem>> observable = loadTopicSingle.map(new TopicToFavoriteMapper(this))
                .map(new FavoriteToDisplayMapper(this));
        // All mapping runs on the io scheduler. Delivery and the doAfterTerminate action happen on
        // the main thread, and the action runs after both success and error.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new ShoucangAndBijiCallAction(this))
                .subscribe(new FavoriteListSubscriber(this));
    }



    protected void showSortPopup(View v) {

        // 利用layoutInflater获得View
        LayoutInflater inflater = getLayoutInflater();
        View sortView = inflater.inflate(R.layout.popwindow_sort, null);
        // 创建一个PopuWidow对象全屏
        final PopupWindow mPopupWindow = new PopupWindow(sortView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 使其聚集
        mPopupWindow.setFocusable(true);
        // 设置允许在外点击消失
        mPopupWindow.setOutsideTouchable(true);
        sortView.setOnClickListener(new ShoucangAndBijiDismissClickListener(this, mPopupWindow));

        int[] location = new int[2];
        // 获取在屏幕上的绝对坐标
        v.getLocationOnScreen(location);

        // Anchored directly below the tapped view, with no offset.
        mPopupWindow.showAsDropDown(v, 0, 0);
        // Five filter options. The first keeps its layout text, the next three take their labels
        // from PageSet, and the last uses a fixed string.
        TextView hand = (TextView) sortView.findViewById(R.id.all);
        TextView stand_alone = (TextView) sortView.findViewById(R.id.subjects_pra);
        stand_alone.setText(PageSet.FREE_TOPIC.getLabel(this));
        TextView non_stand_alone = (TextView) sortView.findViewById(R.id.previousPapers);
        non_stand_alone.setText(PageSet.MOCK_EXAM.getLabel(this));
        TextView simulatePapers = (TextView) sortView.findViewById(R.id.simulatePapers);
        simulatePapers.setText(PageSet.HISTORY_TOPIC.getLabel(this));
        TextView guessPapers = (TextView) sortView.findViewById(R.id.guessPapers);
        guessPapers.setText("绝密押题");

        // Each listener gets the popup so it can close it after switching the filter, as
        // HistoryTopicClickListener does.
        hand.setOnClickListener(new ShoucangAllFilterClickListener(this, mPopupWindow));
        stand_alone.setOnClickListener(new FreeTopicClickListener(this, mPopupWindow));
        non_stand_alone.setOnClickListener(new MockExamClickListener(this, mPopupWindow));
        simulatePapers.setOnClickListener(new HistoryTopicClickListener(this, mPopupWindow));
        guessPapers.setOnClickListener(new ForecastPickListener(this, mPopupWindow));

    }



    /**
     * Opens this screen without ARouter and sets the key that onCreate reads last, so this flag
     * decides the mode.
     */
    public static void start(Context context, boolean isCollection) {
        Intent intent = new Intent();
        intent.putExtra(ShoucangAndBijiActivity.IS_COLLECTION_KEY, isCollection);
        intent.setClass(context, ShoucangAndBijiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only the result code decides whether the list reloads.
        if (resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection sets isCollection from is_collection_set, but the next line runs afterwards.
        // So the is_collection extra decides the final value, and if it is absent the value is
        // true.
        ARouter.getInstance().inject(this);
        isCollection = getIntent().getBooleanExtra(IS_COLLECTION_KEY, true);
        setContentView(R.layout.papersetlayout);
        // Created before the first load so that UploadThread messages have a target; onDestroy
        // clears its queue.
        mHandler = new ActivityHandler(this);
        titleText = (TextView) findViewById(R.id.paper_top_master);//标题text
        subtitleText = (TextView) findViewById(R.id.paper_top_sub);//副标题
        // Matches the default All source that the first load uses.
        subtitleText.setText("全部");
        countText = (TextView) findViewById(R.id.wacount_text);
        // Placeholder text until the first load reports its result.
        if (isCollection) {
            titleText.setText("收藏");
            countText.setText("无收藏记录");
        } else {
            titleText.setText("笔记");
            countText.setText("无笔记记录");
        }

        listView = (ListView) findViewById(R.id.walist);
        clearAllButton = (Button) findViewById(R.id.waset_clearall_btn);
        findViewById(R.id.back_btn).setOnClickListener(new FinishClickListener(this));
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued MSG_START or MSG_FINISH so that neither is handled after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, with a weak reference, so queued messages do not keep a finished activity alive.
     * Once the activity has been collected, messages are ignored.
     */
    static class ActivityHandler extends Handler {

        private final WeakReference<ShoucangAndBijiActivity> activityRef;

        public ActivityHandler(ShoucangAndBijiActivity activity) {
            Objects.requireNonNull(activity);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ShoucangAndBijiActivity activity = activityRef.get();
            if (null == activity) {
                return;
            }
            switch (msg.what) {
                case MSG_START:
                    activity.showLoading();
                    break;
                case MSG_FINISH:
                    activity.dismissLoading();
                    // Unchecked cast: obj must be a List of CollectionItem or null. UploadThread
                    // sends null.
                    List<CollectionItem> notes = (List<CollectionItem>) msg.obj;
                    activity.showEntries(notes);//加载收藏列表
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Null and empty lists both take the first branch, since CollectionUtils.isEmpty accepts null.
     * For example, the null sent with MSG_FINISH hides the list and the clear-all button.
     */
    public void showEntries(List<CollectionItem> entries) {
            if (CollectionUtils.isEmpty(entries)) {
                if (isCollection) {
                    countText.setText("暂无收藏");
                } else {
                    countText.setText("暂无笔记");
                }
                listView.setVisibility(View.GONE);
                countText.setGravity(Gravity.CENTER);
                clearAllButton.setVisibility(View.GONE);
            } else {
                countText.setTextColor(Color.parseColor("#ad8328"));
                if (isCollection) {
                    countText.setText("当前收藏数量为：" + entries.size());
                } else {
                    countText.setText("当前笔记数量为：" + entries.size());
                }
                listView.setVisibility(View.VISIBLE);
                // Each non-empty result gets a new adapter and new handlers. The long-click and
                // clear-all handlers both receive the list that was just displayed.
                CollectionAdapter collectionAdapter = new CollectionAdapter(entries);
                listView.setAdapter(collectionAdapter);
                clearAllButton.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_right_button).setOnClickListener(new ActivityClickListener(this));
                listView.setOnItemLongClickListener(new DeleteItemLongClickListener(this, entries));
                clearAllButton.setOnClickListener(new NoteHost(this, entries));
                listView.setOnItemClickListener(new CollectionItemClickListener(this));


            }
    }

    /**
     * 收藏或笔记上传线程
     *
     */
    static class UploadThread extends Thread {
        private final Handler handler;

        private final Context context;

        private final List<CollectionItem> topics;

        private final TopicSource source;

        private final boolean isCollection;

        UploadThread(Context context, Handler handler, List<CollectionItem> topics,
                     TopicSource source, boolean isCollection) {
            this.handler = handler;
            // Keeps only the application context, so the thread never holds the activity.
            this.context = context.getApplicationContext();
            // Copied so that later changes to the caller's list do not change the records written.
            this.topics = new ArrayList<>(topics);
            this.source = source;
            this.isCollection = isCollection;
        }

        @Override
        public void run() {
            try {
                // Opens the dialog through the handler, because this runs off the main thread.
                handler.sendEmptyMessage(MSG_START);
                if (isCollection) {
                    // Existing records for the source are removed before new ones are saved. The
                    // two branches differ only in the last argument passed to removeBySource.
                    FavoriteRepository.removeBySource(context, source.getId(), 3);

                    List<UploadUserInfo> topicIds = new ArrayList<>();
                    for (CollectionItem item : topics) {
                        // One record per item; every record uses the same fixed arguments plus the
                        // current time.
                        topicIds.add(new UploadUserInfo(item.id, 1, 2, "", System.currentTimeMillis()));
                    }
                    FavoriteRepository.saveUploadInfos(context, topicIds);//保存需要上传的数据
                } else {
                    FavoriteRepository.removeBySource(context, source.getId(), 2);

                    List<UploadUserInfo> topicIds = new ArrayList<>();
                    for (CollectionItem item : topics) {
                        topicIds.add(new UploadUserInfo(item.id, 1, 2, "", System.currentTimeMillis()));
                    }
                    FavoriteRepository.saveUploadInfos(context, topicIds);
                }
            } catch (Exception e) {
                Log.e("ShoucangAndBiji", "Saving upload records failed", e);
            } finally {
                // Sent in finally so the dialog closes even when saving fails. The null payload
                // makes showEntries show the empty state.
                handler.obtainMessage(MSG_FINISH, null).sendToTarget();
            }
        }
    }


}
