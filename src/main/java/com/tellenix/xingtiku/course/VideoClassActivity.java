/*
 * Loads the user's classes from the server when created and picks out the class named in the
 * intent. It flattens that class's chapters into three parallel lists, indexed by list position:
 * playable videos, their chapter ids and download records. A tap hands the whole video list and
 * the chapter ids to the full-screen player, starting at that position. A long press checks the
 * role and asks the download manager to start the download. The network subscription is kept so it
 * can be dropped in onDestroy.
 */
package com.tellenix.xingtiku.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sytatia.escode.R;
import com.tellenix.bean.mycourse.MyCourseBean;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.net.api.ApiClient;
import com.tellenix.video.model.VideoDownloadInfo;
import com.tellenix.xingtiku.course.download.core.DownloadManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import oblelio.android.cvplayer.FullScreenVideoActivity;
import oblelio.android.cvplayer.model.VideoPlayInfo;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The page of one course class: the videos of its chapters as the server lists them for the user;
 * a tap plays the list from that video. A video the user has no right to (role -1) is listed but
 * cannot be played; a trial video (role 1) plays its first {@link #TRIAL_MILLIS} ms. A long press
 * downloads a video the user has full rights to.
 */
public class VideoClassActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    public static final String EXTRA_CLASS_ID = "classId";
    public static final String EXTRA_CHAPTER_ID = "chapterId";
    /**
     * Five minutes, or 300,000 ms: the playback limit given to trial videos, while all other roles
     * get Long.MAX_VALUE.
     */
    public static final long TRIAL_MILLIS = TimeUnit.MINUTES.toMillis(5);

    /**
     * These three lists and the rows built in showClass stay in step: index i in each refers to
     * the same video, so every add in showClass must happen for all of them.
     */
    final ArrayList<VideoPlayInfo> videos = new ArrayList<>();
    final ArrayList<String> chapterIds = new ArrayList<>();
    final ArrayList<VideoDownloadInfo> downloads = new ArrayList<>();
    private Subscription subscription;
    private ListView listView;

    /** IPageNavigator.startVideoClass */
    public static void start(Context context, String classId, String chapterId) {
        context.startActivity(new Intent(context, VideoClassActivity.class)
                .putExtra(EXTRA_CLASS_ID, classId)
                .putExtra(EXTRA_CHAPTER_ID, chapterId)
                .addFlags(context instanceof android.app.Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity_video_class);
        listView = findViewById(R.id.lv_class_videos);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        IAppInfoBridge info = AppComponent.obtain(this).getAppInfoBridge();
        // Results are delivered on the main thread because showClass touches views. A failed
        // request only shows a toast and leaves the list without an adapter.
        subscription = ApiClient.getInstance()
                .getUserClasses(info.getProductInfo().getProductType(), info.getUserInfo().getUsername())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showClass, e -> ToastUtil.show(this, "加载课程失败"));
    }

    void showClass(MyCourseBean course) {
        String classId = getIntent().getStringExtra(EXTRA_CLASS_ID);
        String chapterId = getIntent().getStringExtra(EXTRA_CHAPTER_ID);
        String username = AppComponent.obtain(this).getAppInfoBridge().getUserInfo().getUsername();
        ArrayList<String> titles = new ArrayList<>();
        int first = 0;
        // A null class list is treated as empty. Classes whose id string differs from the
        // intent's, or which have no chapters, are skipped. Ids are compared as strings, so a
        // classId of 42 matches the extra "42".
        for (MyCourseBean.ClassBean classBean : course.classes == null ? new ArrayList<MyCourseBean.ClassBean>() : course.classes) {
            if (!String.valueOf(classBean.classId).equals(classId) || classBean.chapters == null) continue;
            ((TextView) findViewById(R.id.tv_class_name)).setText(classBean.className);
            for (MyCourseBean.ClassBean.ChaptersBean chapter : classBean.chapters) {
                // first is the number of videos added before the matching chapter, so the list
                // opens on that chapter's first video. With chapters of 3 and 2 videos and the
                // second one requested, first is 3; with no match it stays 0.
                if (String.valueOf(chapter.chapterId).equals(chapterId)) first = videos.size();
                for (MyCourseBean.ClassBean.ChaptersBean.VideosBean video : chapter.videos) {
                    // Role 1 gets the trial limit; every other role gets Long.MAX_VALUE here.
                    videos.add(new VideoPlayInfo(video.torlevoId, video.torlevoId1, video.title, video.role,
                            video.role == 1 ? TRIAL_MILLIS : Long.MAX_VALUE, video.srt));
                    chapterIds.add(String.valueOf(chapter.chapterId));
                    downloads.add(new VideoDownloadInfo(video.torlevoId, video.torlevoId1, video.title, classId,
                            classBean.className, String.valueOf(chapter.chapterId), chapter.title, username));
                    titles.add(chapter.title + " · " + video.title);
                }
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // Scrolls so that the requested chapter's first video is the top row.
        listView.setSelection(first);
        // The empty view shows whenever no video was added, whether the class was absent or had
        // only empty chapters.
        findViewById(R.id.tv_class_empty).setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The player receives the whole video list, the starting position and the chapter id list,
        // rather than a single video; position indexes both lists.
        FullScreenVideoActivity.start(this, videos, position, getIntent().getStringExtra(EXTRA_CLASS_ID), chapterIds);
    }

    /** A long press downloads the video, when the user has full rights to it (not a trial). */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Only role 0 may download. Trial (1), no-right (-1) and any other role get the
        // not-allowed message.
        if (videos.get(position).getRoleType() != 0) {
            ToastUtil.show(this, getString(R.string.player_download_not_allowed));
        } else if (DownloadManager.getInstance().download(downloads.get(position))) {
            ToastUtil.show(this, getString(R.string.player_download_started, videos.get(position).getTitle()));
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    @Override
    protected void onDestroy() {
        // subscription is assigned in onCreate, which always runs before onDestroy. Unsubscribing
        // keeps a late result from reaching showClass after the views are gone.
        subscription.unsubscribe();
        super.onDestroy();
    }
}
