/*
 * Runs class-video downloads end to end under Robolectric against a StandInServer. The tests open
 * a class page, long-press a row to download its video, then follow started-activity intents into
 * the downloads pages and the full-screen player. Each test gets its own server, whose URL is
 * published through the "server.url" system property, plus a logged-in account and a paid course.
 * The helpers build the next started activity, collect the text of a view tree, advance the main
 * looper by 50 ms, and poll a condition for up to ten seconds.
 */
package com.tellenix.xingtiku.course.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytatia.escode.R;
import com.tellenix.contract.AppComponent;
import com.tellenix.video.model.VideoDownloadInfo;
import com.tellenix.video.util.VideoUtil;
import com.tellenix.xingtiku.course.VideoClassActivity;
import com.tellenix.xingtiku.course.download.core.DownloadManager;
import com.tellenix.hulixuehushi.MainActivity;
import com.tellenix.hulixuehushi.testing.Accounts;
import com.tellenix.hulixuehushi.testing.HomeScreen;
import com.tellenix.hulixuehushi.testing.ButterKnifeClicks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import oblelio.android.cvplayer.FullScreenVideoActivity;
import server.StandInServer;

/** Downloading a class video from its class page, playing it from the downloads and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own instance.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        ButterKnifeClicks.rearm();
        server = StandInServer.start();
        // Published before login and before any page is built, so whatever reads "server.url"
        // during the test sees this server.
        System.setProperty("server.url", server.url());
        Accounts.login("student01", "pass1234");
        // Runs whatever the login left queued on the main looper before the course is marked.
        shadowOf(Looper.getMainLooper()).idle();
        // Marks course 31, the course the class pages below open, as paid for the logged-in
        // account.
        server.markPaid("student01", "course:31");
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
        // ARouter's destroy only takes effect in debug mode, hence openDebug first; resetting the
        // router makes the next test initialise it anew.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void downloadsAVideoPlaysItFromTheDownloadsAndDeletesIt() {
        // start only fires the intent for course "31", class "312"; launch then builds the page
        // from the recorded intent.
        VideoClassActivity.start(RuntimeEnvironment.getApplication(), "31", "312");
        VideoClassActivity page = launch(VideoClassActivity.class);
        ListView list = page.findViewById(R.id.lv_class_videos);
        // The adapter can still be null while the list loads, so it is null-checked before its
        // count is compared with 3.
        waitFor("the class videos", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // A long-press on position 2, the third video, starts its download; its file is looked up
        // by the id "v3121".
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        File file = VideoUtil.getVideoFileById("v3121");
        // The file appears some time after the long-press returns, so the test polls for it and
        // then checks that the server saw the media request.
        waitFor("the download", () -> VideoUtil.videoFileExists(file));
        assertTrue(server.requests().contains("GET media.torlevo.example/tv3121/2.mp4"));

        // Opens the downloads list through the app's page navigator; launch picks up the intent
        // that results.
        AppComponent.obtain(page).getPageNavigator().start_videoDownloaded(page);
        VideoDownloadActivity downloads = launch(VideoDownloadActivity.class);
        RecyclerView classes = downloads.findViewById(R.id.recycler_view);
        waitFor("the downloaded class", () -> texts(classes).contains("护师基础护理精讲班"));
        // Tapping the first class row must open VideoDownloadedActivity, which launch checks by
        // class name.
        classes.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoDownloadedActivity downloaded = launch(VideoDownloadedActivity.class);
        assertTrue(texts(downloaded.toolbar).contains("已下载视频"));
        ExpandableListView videos = downloaded.findViewById(R.id.elv_downloaded);
        // The adapter counts the expandable list's visible rows, so 2 is one chapter group plus
        // the single downloaded video under it; position 1 below is that video.
        assertEquals(2, videos.getAdapter().getCount());
        // The request count before playback, so the check after it looks only at requests made
        // while the downloaded file plays.
        int asked = server.requests().size();
        videos.performItemClick(null, 1, 0);

        FullScreenVideoActivity player = launch(FullScreenVideoActivity.class);
        TextView position = player.findViewById(R.id.tv_current_time);
        // The time label leaving "00:00" shows that playback advanced; the length check rules out
        // an empty label.
        waitFor("the position to advance", () -> !"00:00".equals(position.getText().toString()) && position.getText().length() > 0);
        List<String> requests = server.requests();
        // No request made during playback may contain either remote media host string, so the
        // video must come from the local file.
        assertFalse(requests.subList(asked, requests.size()).stream().anyMatch(r -> r.contains("bokecc") || r.contains("torlevo")));
        player.finish();
        idle();

        // The steps go in order: edit mode, then select the video row, then delete. The wait needs
        // both the file gone and the list empty.
        downloaded.toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        videos.performItemClick(null, 1, 0);
        downloaded.toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        waitFor("the deletion", () -> !file.exists() && videos.getAdapter().getCount() == 0);
        assertTrue(downloaded.findViewById(R.id.tv_downloaded_empty).isShown());
    }

    @Test
    public void aTurnedDownloadsPageShowsOneListAndPlaysTheTappedVideoAfterOneWhoseFileIsGone() {
        // A download of the same chapter made earlier, whose file is gone by now.
        DownloadManager.getInstance().download(new VideoDownloadInfo("v3112", "tv3112", "脉搏的观察", "31",
                "护师基础护理精讲班", "312", "第二章 给药护理", "student01"));
        // An earlier download of another video in the same class, made directly through
        // DownloadManager. Its file is deleted after the second download, so the list later holds
        // one entry whose file is missing.
        File gone = VideoUtil.getVideoFileById("v3112");
        waitFor("the earlier download", () -> VideoUtil.videoFileExists(gone));
        VideoClassActivity.start(RuntimeEnvironment.getApplication(), "31", "312");
        VideoClassActivity page = launch(VideoClassActivity.class);
        ListView list = page.findViewById(R.id.lv_class_videos);
        waitFor("the class videos", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        waitFor("the download", () -> VideoUtil.videoFileExists(VideoUtil.getVideoFileById("v3121")));
        // delete returning true proves the earlier file existed just before it was removed.
        assertTrue(gone.delete());

        VideoDownloadedActivity.start(page, "31");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // recreate() rebuilds the activity as after a configuration change, the turn in the test
        // name, and the container must still hold exactly one child.
        VideoDownloadedActivity downloaded = Robolectric.buildActivity(VideoDownloadedActivity.class, intent).setup().recreate().get();
        assertEquals(1, ((ViewGroup) downloaded.findViewById(R.id.fl_container)).getChildCount());
        ExpandableListView videos = downloaded.findViewById(R.id.elv_downloaded);
        // Three rows: one group plus both videos, the entry whose file is gone included.
        assertEquals(3, videos.getAdapter().getCount());
        // Position 2 is the second video row; the player must show that row's title, "口服给药", not
        // the missing one's.
        videos.performItemClick(null, 2, 0);
        FullScreenVideoActivity player = launch(FullScreenVideoActivity.class);
        TextView title = player.findViewById(R.id.tv_video_title);
        waitFor("the tapped video", () -> "口服给药".contentEquals(title.getText()));
        player.finish();
        idle();

        downloaded.toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        // Position 0 is the group row; selecting it in edit mode and deleting must empty the whole
        // list.
        videos.performItemClick(null, 0, 0);
        downloaded.toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        waitFor("the deletion", () -> videos.getAdapter().getCount() == 0);
    }

    @Test
    public void aTrialVideoCannotBeDownloaded() {
        VideoClassActivity.start(RuntimeEnvironment.getApplication(), "31", "311");
        VideoClassActivity page = launch(VideoClassActivity.class);
        ListView list = page.findViewById(R.id.lv_class_videos);
        waitFor("the class videos", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // A long-press on the first video of class "311" must be refused with a toast, with no
        // media request sent and no file written.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        idle();
        assertEquals("购买课程后才能下载", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("torlevo")));
        assertFalse(VideoUtil.getVideoFileById("v3111").exists());
    }

    @Test
    public void theDownloadsPageFromTheMineTabShowsItsName() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) HomeScreen.tabs(home).getChildAt(0)).getChildAt(4).performClick();
        idle();
        ViewGroup entry = home.findViewById(R.id.rl_download);
        // The entry's first text is taken as its name; the downloads toolbar must show exactly
        // that one text.
        String name = texts(entry).get(0);
        entry.performClick();
        idle();
        VideoDownloadActivity downloads = launch(VideoDownloadActivity.class);
        assertEquals(List.of(name), texts(downloads.mToobar));
    }

    /**
     * Pops the next started intent, so each call takes the pages in the order they were started.
     * The class-name check fails at once if a different page was started. setup() then takes the
     * activity through create, start and resume.
     */
    private static <T extends Activity> T launch(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Collects the text of each TextView below the view, depth first in child order; views that
     * are not text contribute nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next 50 ms of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Polls until the condition holds, failing with the given description after ten seconds of
     * wall-clock time. Each round advances the looper 50 ms of virtual time and sleeps 3 ms of
     * real time, so work outside the looper can progress too. Because the deadline is real time,
     * the number of rounds varies from run to run.
     */
    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as an assertion failure, since the test cannot go on
                // waiting.
                throw new AssertionError(e);
            }
        }
    }
}
