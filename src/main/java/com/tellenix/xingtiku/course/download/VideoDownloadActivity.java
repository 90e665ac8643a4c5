/*
 * Hosts the download screen: a toolbar, a view pager of download pages with a tab indicator, and a
 * line showing the free storage. The view fields are bound in onCreate before initView uses them.
 * The activity subscribes to the event bus for download updates and refreshes the free-space line
 * when a download is canceled or finishes, unsubscribing in onDestroy.
 */
package com.tellenix.xingtiku.course.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellenix.enumerate.DownloadStatus;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.view.TestPaperIndicator;
import com.tellenix.video.model.VideoDownloadInfo;
import com.tellenix.xingtiku.course.download.core.DownloadManager;
import com.sytatia.escode.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route annotation lets the router open this screen by the path /course/downloaded, while
 * start() opens it with a plain explicit intent.
 */
@Route(name = "课程下载", path = "/course/downloaded")
public class VideoDownloadActivity extends BaseActivity {

    public static final String TAG = VideoDownloadActivity.class.getSimpleName();


    @BindView(R.id.mToobar)
    Toolbar mToobar;
    @BindView(R.id.tv_free_space)
    TextView mTvFreeSpace;
    @BindView(R.id.rl_free_space)
    RelativeLayout mRlFreeSpace;

    @BindView(R.id.viewpager_download)
    ViewPager mViewpagerDownload;
    @BindView(R.id.tp_indicator)
    TestPaperIndicator pagerIndicator;


    public static void start(Context context) {
        Intent intent = new Intent(context, VideoDownloadActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        setSupportActionBar(mToobar);
        mToobar.setNavigationOnClickListener(new NavigationClickListener(this));

        mViewpagerDownload.setAdapter(new DownloadPagerAdapter(this, getSupportFragmentManager()));
        // A limit of 2 keeps up to two pages on each side of the current one alive, so the
        // download pages keep their state while the user swipes.
        mViewpagerDownload.setOffscreenPageLimit(2);

        pagerIndicator.setViewPager(mViewpagerDownload);
        updateFreeSpace();

    }

    /**
     * Asks the download manager for the free bytes and formats them with the platform formatter
     * into a readable size, appended to the freeSpace label.
     */
    public void updateFreeSpace() {
        long sizeAvailable = DownloadManager.getInstance().getFreeSpace();
        String sizeAvailableDesc = Formatter.formatFileSize(mTvFreeSpace.getContext(), sizeAvailable);
        mTvFreeSpace.setText(getString(R.string.freeSpace) + sizeAvailableDesc);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the TextView can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadInfoChanged(VideoDownloadInfo videoDownloadInfo) {
        // Only a canceled or finished download changes disk usage in a way worth showing here.
        // Both comparisons are always evaluated, and the result matches a logical or.
        if (videoDownloadInfo.getDownloadStatus() == DownloadStatus.Canceled
                | videoDownloadInfo.getDownloadStatus() == DownloadStatus.Finished) {
            updateFreeSpace();
        }
    }

    /**
     * The null check covers calls made before the views are bound.
     */
    public void setCurrentPage(int pageIndex, boolean smoothScroll) {
        if (mViewpagerDownload != null) {
            mViewpagerDownload.setCurrentItem(pageIndex, smoothScroll);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_download);

        ButterKnife.bind(this);
        initView();

        // Registration comes after initView, so any event received already finds the bound views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
