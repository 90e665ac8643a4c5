/*
 * Shows the user's wrong-answer sets as a list plus three summary gauges for not-handled, handling
 * and handled counts. onCreate() binds views and strings, wires the list, the three gauge
 * containers, help, reload and a local broadcast receiver, then starts loadWrongSets(). That
 * method maps six category entries to items on the IO scheduler and delivers them on the main
 * thread to a subscriber. showStats() fills the adapter and turns the counts held in stats into
 * rounded percentages. Any options-menu item opens a confirm dialog for clearing all entries.
 */
package com.tellenix.xingtiku.topic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblelio.views.StateFrameLayout;
import com.oblelio.waveprogressbar.CircleWaveProgressBar;
import com.tellenix.ui.activity.base.BaseActivity;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/tiku/cuoti", name = "错题")
public class TopicWrongSetActivity extends BaseActivity {

    public static final String STRENGTHEN_ENABLE_KEY = "QIANG_HUA_LIAN_XI_ENABLE";//是否开启强化练习
    public static final String NOTICE_RESET_KEY = "HAS_NOTICE_RESET_WRONG_SET";//是否提示清除错题


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_count_not_handle)
    TextView mTvCountNotHandle;
    @BindView(R.id.tv_count_handling)
    TextView mTvCountHandling;
    @BindView(R.id.tv_count_handled)
    TextView mTvCountHandled;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.changeFaces)
    StateFrameLayout mChangeFaces;
    @BindView(R.id.progress_not_handle)
    CircleWaveProgressBar mProgressNotHandle;
    @BindView(R.id.progress_handling)
    CircleWaveProgressBar mProgressHandling;
    @BindView(R.id.progress_handled)
    CircleWaveProgressBar mProgressHandled;
    @BindView(R.id.iv_help)
    ImageView mIvHelp;

    /**
     * Registered in onCreate() and unregistered in onDestroy(), so its lifetime matches the
     * activity's.
     */
    private BroadcastReceiver resetReceiver;
    /**
     * The latest load. It is kept so a new load can unsubscribe the previous one first.
     */
    private Subscription loadSubscription;

    /**
     * Summary item read by showStats(). It must be non-null before showStats() runs.
     */
    TopicWrongSetItem stats;
    /**
     * Created at field initialisation, before onCreate(), so onCreate() can attach it to the
     * RecyclerView and register its click listener.
     */
    final BaseQuickAdapter<TopicWrongSetItem, BaseViewHolder> adapter = new WrongSetAdapter(this, R.layout.item_wrong_set);

    @BindString(R.string.chapter_practice)
    String str_zhangjielianxi;
    @BindString(R.string.practice_exams)
    String str_monikaoshi;
    @BindString(R.string.calendar_years_exams)
    String str_linianjingxuan;
    @BindString(R.string.forecase_exams)
    String str_kaoqinayati;
    @BindString(R.string.JingZhunYaTiActivity)
    String str_jinzhunyati;

    /**
     * Replaces the list data, then derives each gauge from stats. The raw count goes on the gauge
     * text and the rounded percentage drives the animated progress and the label below it.
     */
    void showStats(List<TopicWrongSetItem> subSets) {
        adapter.setNewData(subSets); //主列表

        // Stored as a float so the divisions below are floating point. With a total of 0 they
        // produce NaN, and casting NaN to int gives 0%.
        float count = stats.getTotalCount();

        // Adding 0.5 before the cast rounds to the nearest percent. For example, counts 3, 1, 1
        // give 60, 20, 20, while counts 1, 1, 1 give 33 each, so the three labels need not sum to
        // 100.
        int notHandled = (int) (100f * stats.notHandledCount / count + 0.5);
        int handling = (int) (100f * stats.handlingCount/ count + 0.5);
        int handled = (int) (100f * stats.handledCount / count + 0.5);

        mProgressNotHandle.setText(String.valueOf(stats.notHandledCount));
        mProgressHandling.setText(String.valueOf(stats.handlingCount));
        mProgressHandled.setText(String.valueOf(stats.handledCount));


        mProgressNotHandle.setProgress(notHandled, true);
        mProgressHandling.setProgress(handling, true);
        mProgressHandled.setProgress(handled, true);

        mTvCountNotHandle.setText(MessageFormat.format("未掌握 {0}%", notHandled));
        mTvCountHandling.setText(MessageFormat.format("待强化 {0}%", handling));
        mTvCountHandled.setText(MessageFormat.format("已消灭 {0}%", handled));
    }


    /**
     * Holds the counts for one category. subjectId and label are fixed, and the three counts and
     * selected type can change.
     */
    static class TopicWrongSetItem {
        final int subjectId;
        final String label;
        long notHandledCount;
        long handlingCount;
        long handledCount;
        private int selectedType;

        TopicWrongSetItem(int subjectId, String label) {
            this.subjectId = subjectId;
            this.label = label;
        }

        /**
         * Returns the count for the selected type: 2 returns handled, 1 returns handling, and 0 or
         * any other value returns not-handled.
         */
        public long getCurrentCount() {
            switch (selectedType) {
                case 2:
                    return handledCount;
                case 1:
                    return handlingCount;
                default:
                    return notHandledCount;
            }
        }

        public void setSelectedType(int selectedType) {
            this.selectedType = selectedType;
        }

        /**
         * Sum of the three counts. showStats() divides by it to get percentages.
         */
        long getTotalCount() {
            return notHandledCount + handlingCount + handledCount;
        }

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TopicWrongSetActivity.class));
    }

    /**
     * Shows the loading face, then replaces any running load with a new one, so repeated reloads
     * never deliver two result streams.
     */
    public void loadWrongSets() {
        mChangeFaces.showLoadingView();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }


        // One entry per category id with its label. The -1 entry is labelled "all", and the rest
        // use strings bound by ButterKnife, so this must run after bind().
        List<Pair<Integer, String>> list = Arrays.asList(
                new Pair<>(-1, "all"),
                new Pair<>(1, str_zhangjielianxi),
                new Pair<>(2, str_monikaoshi),
                new Pair<>(3, str_linianjingxuan),
                new Pair<>(4, str_kaoqinayati),
                new Pair<>(5, str_jinzhunyati));

        // Each pair is mapped on the IO scheduler and the results are observed on the main thread,
        // where the subscriber can touch views.
        loadSubscription = rx.Observable.from(list).map(new WrongSetItemFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TopicWrongSetSubscriber(this));

        // Besides the field, the subscription is also handed to the base activity's helper.
        getOnDestoryCencelHelper().add(loadSubscription);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_wrong_set);
        // Must come before loadWrongSets() at the end of onCreate(), since that method reads the
        // bound views and the @BindString labels.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new WrongSetItemClickListener(this));
        mChangeFaces.setOnReloadListener(new ReloadListener(this));
        findViewById(R.id.not_handle_container).setOnClickListener(new NotHandleClickListener(this));
        findViewById(R.id.handling_container).setOnClickListener(new WrongSetModeOneClickListener(this));
        findViewById(R.id.handled_container).setOnClickListener(new WrongSetModeTwoClickListener(this));
        mIvHelp.setOnClickListener(new WrongSetHelpClickListener(this));
        resetReceiver = new WrongSetReceiver(this);
        // Listens for the "topic_page_destroy" local broadcast through LocalBroadcastManager, so
        // only broadcasts sent within this app reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(resetReceiver, new IntentFilter("topic_page_destroy"));

        loadWrongSets();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_wrong, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate() never registered a receiver.
        if (resetReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(resetReceiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item leads to this dialog. Cancel does nothing, and OK hands control to the
        // clear-confirm listener.
        new AlertDialog.Builder(this).setMessage("确定清空全部错题")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new ClearConfirmListener(this))
                .show();
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
