/*
 * Tests IPageNavigator as taken from AppComponent for a freshly built FragmentActivity. open
 * builds the activity, runs one navigator call and returns the intent Robolectric recorded as
 * started, failing when there is none. Screen pages are checked by target class name and chosen
 * extras. Browser pages must target EsBrowserActivity with a url made of PageNavigator.PAGE_URL,
 * the page key and productType, and that url is then fetched through NetUtil from the
 * StandInServer. The server lives for the whole class, while the router is reset after each test.
 */
package com.tellenix.hulixuehushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.util.NetUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import server.StandInServer;

/** Each page a part asks the navigator for opens the app's screen for it, or the server's page in the browser. */
@RunWith(RobolectricTestRunner.class)
public class PageNavigatorTest {
    /**
     * Static because it is started once per class in startServer and shared by all tests.
     */
    private static StandInServer server;
    /**
     * Replaced by each open call; the lambdas read this field only when run, so each navigator
     * call gets the activity just built.
     */
    private FragmentActivity activity;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        System.setProperty("server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("server.url");
        server.stop();
    }

    @After
    public void resetRouter() {
        // destroy needs debug mode, so openDebug comes first; this keeps router state from one
        // test out of the next.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    private Intent open(String what, Consumer<IPageNavigator> call) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        call.accept(AppComponent.obtain(activity).getPageNavigator());
        // Removes the started intent from the activity's queue; it is null when the navigator
        // opened nothing, which the next assertion reports by page name.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was opened for " + what, started);
        return started;
    }

    /**
     * Each key is the expected activity class name; LinkedHashMap keeps the listed order, so pages
     * are opened in the order they were put.
     */
    private void assertScreens(Map<String, Consumer<IPageNavigator>> screens) {
        for (Map.Entry<String, Consumer<IPageNavigator>> screen : screens.entrySet()) {
            assertEquals(screen.getKey(), open(screen.getKey(), screen.getValue()).getComponent().getClassName());
        }
    }

    @Test
    public void screensOfTheAppOpenForTheirPages() {
        Map<String, Consumer<IPageNavigator>> screens = new LinkedHashMap<>();
        screens.put("com.tellenix.xingtiku.user.SMSLoginActivity", n -> n.start_login(activity));
        screens.put("com.tellenix.xingtiku.user.UserInfoActivity", n -> n.startModifyUserInfo(activity));
        screens.put("com.tellenix.xingtiku.other.ComplaintFeedbackActivity", n -> n.startComplaintFeedback(activity));
        screens.put("com.tellenix.xingtiku.course.VideoClassActivity", n -> n.startVideoClass(activity, "101", "7"));
        screens.put("com.tellenix.hulixuehushi.OrderListActivity", n -> n.startBookOrder(activity));
        screens.put("com.tellenix.bokecc_live_new.activity.LiveActivity", n -> n.startBokeccLive(activity, "key", "room",
                "pw", null, "502", "12", "student01", "小王", 0L, "icon", "张老师", "HUSHIHIGH"));
        assertScreens(screens);
        // The shop book page gets the book id as the "id" extra.
        assertEquals("88", open("book", n -> n.startShopBook(activity, "88")).getStringExtra("id"));

        Intent video = open("video", n -> n.startFullScreenVideo(activity, 0,
                Collections.singletonList(new IPageNavigator.PlayerInfo("第一讲", "v1", "7"))));
        assertEquals("oblelio.android.cvplayer.FullScreenVideoActivity", video.getComponent().getClassName());
        ArrayList<Pair<String, String>> replays = new ArrayList<>();
        replays.add(Pair.create("room", "rec"));
        // A replay opens the same full-screen player as a plain video list.
        assertEquals("oblelio.android.cvplayer.FullScreenVideoActivity",
                open("replay", n -> n.startBokeccLiveReplay(activity, "回放", replays)).getComponent().getClassName());
    }

    @Test
    public void questionBankAndDownloadScreensOpenByTheirRoutes() {
        Map<String, Consumer<IPageNavigator>> screens = new LinkedHashMap<>();
        screens.put("com.tellenix.xingtiku.other.ProductSelectionActivity", n -> n.startProductChange(activity));
        screens.put("com.tellenix.xingtiku.topic.TopicWrongSetActivity", n -> n.start_cuoti(activity));
        screens.put("com.tellenix.xingtiku.topic.testpaper.TestPaperActivity", n -> n.start_meirijinsai(activity));
        screens.put("com.tellenix.xingtiku.course.download.VideoDownloadActivity", n -> n.start_videoDownloaded(activity));
        assertScreens(screens);
        Intent favourites = open("favourites", n -> n.start_shoucang(activity));
        assertEquals("com.tellenix.xingtiku.topic.ShoucangAndBijiActivity", favourites.getComponent().getClassName());
        // The two checks use opposite defaults, so a missing extra would fail either check:
        // favourites must carry true, notes false.
        assertTrue(favourites.getBooleanExtra("is_collection", false));
        assertEquals(false, open("notes", n -> n.start_biji(activity)).getBooleanExtra("is_collection", true));
    }

    @Test
    public void pagesWithoutAScreenOpenTheServersPageInTheBrowser() {
        Map<String, Consumer<IPageNavigator>> pages = new LinkedHashMap<>();
        pages.put("setting", n -> n.startSetting(activity));
        pages.put("messageCenter", n -> n.startMessageCenter(activity));
        pages.put("service", n -> n.startChatWithService(activity));
        pages.put("coupon", n -> n.start_xianjingquan(activity));
        pages.put("agent", n -> n.start_dailijiameng(activity));
        pages.put("invite", n -> n.start_yaoqinghaoyou(activity));
        pages.put("gaopinkaodian", n -> n.start_gaopinkaodian(activity));
        pages.put("powerUp", n -> n.startPowerUp(activity));
        pages.put("answerBoard", n -> n.startAnswerBoard(activity));
        pages.put("comment", n -> n.startCommentDetail(activity, "feed-1"));
        pages.put("newsSearch", n -> n.startNewsSearch(activity));
        pages.put("newsChannel", n -> n.startNewsChannel(activity, "3", "考试动态"));
        pages.put("examRemind", n -> n.start_kaoshitixing(activity));
        pages.put("newsDetail", n -> n.startNewsDetail(activity, "801"));
        pages.put("myCourse", n -> n.startMyCourse(activity));
        pages.put("courseShop", n -> n.startCourseShopGuide(activity, "201", null, null));
        pages.put("order", n -> n.startOrder(activity, "201", "护师基础护理精讲班", 0, 399, 0, null, 1, false, ""));
        pages.put("live", n -> n.startLive(activity, "12345", null, "501", null, null, null));
        for (Map.Entry<String, Consumer<IPageNavigator>> page : pages.entrySet()) {
            Intent browser = open(page.getKey(), page.getValue());
            assertEquals("com.tellenix.xingtiku.other.EsBrowserActivity", browser.getComponent().getClassName());
            String url = browser.getStringExtra("url");
            // For "coupon" the url must start with PAGE_URL + "coupon.html?productType=HUSHIHIGH";
            // startsWith allows further parameters after it.
            assertTrue(url, url.startsWith(PageNavigator.PAGE_URL + page.getKey() + ".html?productType=HUSHIHIGH"));
            // Fetched from the network only, so the check depends on the server's response and not
            // on a cached copy.
            String html = NetUtil.getInstance().request(NetUtil.CacheType.NetOnly, url);
            // A page counts as served when the response holds a list; a null response fails with
            // the page key.
            assertTrue(page.getKey() + " is not served", html != null && html.contains("<ul>"));
        }
    }
}
