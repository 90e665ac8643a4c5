/*
 * Robolectric tests that launch MainActivity, tap one of the five tabs in its tab bar, and drive
 * the shown page against a server started for each test. The server's URL is passed through the
 * server.url system property. Helpers find rows by text, walk the fragment tree, click
 * expandable-list items and read the next started activity. Most tests compare that activity's
 * class and extras with expected substrings. tearDown idles the looper, clears the property, stops
 * the server and destroys ARouter.
 */
package com.sytatia.xingtiku;

import static com.tellenix.hulixuehushi.testing.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.tellenix.hulixuehushi.testing.MainLooper.idle;
import static com.tellenix.hulixuehushi.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.tellenix.hulixuehushi.testing.Accounts;
import com.tellenix.hulixuehushi.testing.HomeScreen;
import com.tellenix.hulixuehushi.MainActivity;
import com.sytatia.xingtiku.topic.chapterpractice.ChapterPracticeFragment;
import com.sytatia.xingtiku.topic.pastexampapers.PastExamPapersFragment;
import com.sytatia.xingtiku.topic.practicetest.PracticeTestFragment;
import com.sytatia.xingtiku.topic.secretyati.AccurateFragment;
import com.tellenix.hulixuehushi.testing.ButterKnifeClicks;
import com.tellenix.util.NetUtil;
import com.tellenix.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.StandInServer;

/** The five home tabs, opened from the launcher's tab bar, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private StandInServer server;
    private MainActivity activity;

    @Before
    public void setUp() {
        ButterKnifeClicks.rearm();
        server = StandInServer.start();
        // Set before openTab builds the activity, and cleared again in tearDown.
        System.setProperty("server.url", server.url());
    }

    @After
    public void tearDown() {
        idle(); // lets a click's listener re-arm (ButterKnife debounces until the main thread runs)
        System.clearProperty("server.url");
        server.stop();
        // ARouter only allows destroy() in debug mode, so debug is switched on first. Destroying
        // it lets the next test's activity initialise it again.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * Builds and fully sets up a new MainActivity, then clicks the tab at the index inside the tab
     * bar's first child, the row of tab views. It idles the main looper so the switch runs, and
     * returns the container holding the tab pages. The tests use index 0 for topics, 1 courses, 2
     * live, 3 news and 4 mine.
     */
    private View openTab(int index) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = HomeScreen.tabs(activity);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        idle();
        return activity.findViewById(R.id.sh_container);
    }

    /** The row of a list that shows a text starting with the given one. */
    private static View rowWithText(View view, String text) {
        // A match must be a shown TextView whose text starts with the prefix. From it the loop
        // climbs to the direct child of the nearest RecyclerView, so the returned view is the list
        // item itself, ready to click.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) && view.isShown()) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        // Depth-first over the children; the first match in child order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen the last action started: its class name and its text extras (e.g. the browser's url); null if none. */
    private static String nextScreen() {
        // Robolectric keeps started activities in a queue that this call pops. Each call consumes
        // one intent, and a second call sees the next intent or null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // The result is the full class name followed by space-separated key=value pairs for every
        // extra, which assertScreen searches with contains.
        StringBuilder out = new StringBuilder(intent.getComponent().getClassName());
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                out.append(' ').append(key).append('=').append(intent.getExtras().get(key));
            }
        }
        return out.toString();
    }

    private static void assertOpens(View view, String... parts) {
        view.performClick();
        idle();
        assertScreen(nextScreen(), parts);
    }

    /**
     * Each part only has to appear somewhere in the string. A null screen fails on the first part
     * with a message naming it.
     */
    private static void assertScreen(String screen, String... parts) {
        for (String part : parts) {
            assertTrue(screen + " should show " + part, screen != null && screen.contains(part));
        }
    }

    /** The home page's child fragment of the type (the tabs and the topic library's sub-tabs). */
    private <T extends Fragment> T fragment(Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /**
     * Walks the manager's fragments in order. For each fragment that is not of the type, it
     * descends into that fragment's child manager before trying the next, so nested sub-tab
     * fragments are found. Returns the first instance in that order, or null.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : fragment(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The group is expanded first so the child has a flat position. getFlatListPosition turns the
     * packed group/child position into the row index that performItemClick takes, with no row view
     * and id 0.
     */
    private static void clickChild(ExpandableListView list, int group, int child) {
        list.expandGroup(group);
        idle();
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        idle();
    }

    private static void clickGroup(ExpandableListView list, int group) {
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
        idle();
    }

    /**
     * Depth-first search with the view itself checked first. The loop condition ends at once for a
     * view that is not a ViewGroup.
     */
    private static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = firstOf(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Presses the positive button of the most recent dialog, which must be an appcompat
     * AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Scrolls the list until the row with the text is shown. */
    private static View scrollTo(RecyclerView list, String text) {
        // Scrolls one position further each pass until the row is shown or every adapter position
        // has been tried. Idling between scrolls lets the list lay out the new rows. The item
        // count is read on every pass, so items loaded while scrolling extend the loop.
        for (int i = 0; rowWithText(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
        }
        return rowWithText(list, text);
    }

    @Test
    public void courseTabListsTheServersCourses() {
        View page = openTab(1);
        // Once the first title shows, the other two are checked without waiting, so they must
        // already be on the page by then.
        waitFor("the course list", () -> texts(page).contains("护师基础护理精讲班"));
        assertTrue(texts(page).contains("护师专业实务冲刺班"));
        assertTrue(texts(page).contains("未购买课程"));
    }

    @Test
    public void liveTabReloadsItsLessonsEveryFiveMinutes() {
        // The computation scheduler is swapped for a TestScheduler before openTab, so the page's
        // timer runs on this clock and five minutes can pass at once. reset() in finally restores
        // the scheduler even when a wait fails.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            View page = openTab(2);
            waitFor("the live list", () -> rowWithText(page, "护理学基础直播精讲") != null);
            // Counts the live-page requests made so far, so the check after the jump expects
            // exactly one more.
            long loads = server.requests().stream().filter(r -> r.endsWith("/app/livePage.do")).count();
            clock.advanceTimeBy(5, TimeUnit.MINUTES);
            waitFor("the reload", () -> server.requests().stream().filter(r -> r.endsWith("/app/livePage.do")).count() == loads + 1);
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void liveTabBookingIsRecordedOnTheServer() throws Exception {
        Accounts.login("student01", "pass1234");
        View page = openTab(2);
        waitFor("the live list", () -> rowWithText(page, "内科护理考点串讲") != null);

        // Tapping this lesson asks first. Only the positive button sends the booking, which the
        // server then records for the user and lesson 502.
        rowWithText(page, "内科护理考点串讲").performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the booking", () -> server.isBooked("student01", "502"));
        waitFor("the toast", () -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newsTabShowsHeadlinesAndNews() {
        View page = openTab(3);
        waitFor("the news", () -> texts(page).contains("2026年护师考试报名时间公布"));
        assertTrue(texts(page).contains("护师考试大纲变化解读"));
        assertTrue(texts(page).contains("考试动态"));
        // the second page comes when the list reaches its end
        waitFor("the second page", () -> scrollTo(page.findViewById(R.id.recycler_view), "准考证打印须知") != null);
    }

    @Test
    public void mineTabOffersLoginWhenLoggedOut() {
        View page = openTab(4);
        waitFor("the header", () -> texts(page).contains("登录/注册"));

        // While logged out, a header tap starts the SMS login activity, read from the activity's
        // own queue of started intents.
        page.findViewById(R.id.rl_header).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tellenix.xingtiku.user.SMSLoginActivity", started.getComponent().getClassName());
    }

    @Test
    public void topicTabShortcutsOpenTheirPages() {
        View page = openTab(0);
        // Each shortcut opens the in-app browser; assertOpens matches its class name and a
        // substring of its url extra.
        assertOpens(page.findViewById(R.id.tv_gaopin_kaoti), "EsBrowserActivity", "/app/page/gaopinkaodian.html");
        assertOpens(page.findViewById(R.id.tv_power_up), "EsBrowserActivity", "/app/page/powerUp.html");
        assertOpens(page.findViewById(R.id.tv_answer_question), "EsBrowserActivity", "/app/page/answerBoard.html");
        // The banner images come from the server, so the test waits for the first ImageView before
        // clicking it.
        waitFor("the banner", () -> firstOf(page.findViewById(R.id.banner), ImageView.class) != null);
        assertOpens(firstOf(page.findViewById(R.id.banner), ImageView.class), "EsBrowserActivity", "www.exam-app.example/page/vip.html");
    }

    @Test
    public void dailyContestOpensOnceTheServerEnablesIt() {
        View page = openTab(0);
        // The click sits inside the wait and repeats on every poll. Until the server's setting
        // reaches the page a click starts nothing, and the wait ends once TestPaperActivity
        // starts.
        waitFor("the daily contest", () -> {
            page.findViewById(R.id.tv_meiri_jinsai).performClick();
            idle();
            String screen = nextScreen();
            return screen != null && screen.contains("TestPaperActivity");
        });
    }

    @Test
    public void chapterPracticeOpensAChapterAndUnlocksASharedUnit() throws Exception {
        Accounts.login("student01", "pass1234");
        openTab(0);
        ExpandableListView list = fragment(ChapterPracticeFragment.class).getView().findViewById(R.id.expandablelistview);
        waitFor("the chapters", () -> texts(list).contains("第一单元 基础护理"));
        // The unit locked behind sharing shows its share label before any click.
        assertTrue(texts(list).contains("分享到微信解锁"));

        // The first chapter of the first unit opens the topic screen with the chapter's title
        // among its extras.
        clickChild(list, 0, 0);
        assertScreen(nextScreen(), "TopicModeActivity", "第一章 生命体征");

        // Tapping the locked second unit asks to share. Confirming makes the server record a
        // share, and the first record must end with /2020.
        clickGroup(list, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the share record", () -> !server.shareRecords().isEmpty());
        assertTrue(server.shareRecords().get(0), server.shareRecords().get(0).endsWith("/2020"));
    }

    @Test
    public void practiceTestOffersTheVipOrderToNonVip() throws Exception {
        Accounts.login("student01", "pass1234");
        openTab(0);
        ExpandableListView list = fragment(PracticeTestFragment.class).getView().findViewById(R.id.expandablelistview);
        waitFor("the papers", () -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);

        // For this user a paper tap starts no screen and shows a dialog fragment tagged dialog
        // instead. Its pay button then opens the VIP order page.
        clickChild(list, 0, 0);
        assertEquals(null, nextScreen());
        DialogFragment tips = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        tips.getDialog().findViewById(R.id.tv_pay).performClick();
        String[] order = new String[1];
        // The one-element array lets the lambda keep the intent it popped; a later nextScreen call
        // would no longer see it.
        waitFor("the order page", () -> (order[0] = nextScreen()) != null);
        assertScreen(order[0], "/app/page/order.html", "VIP");

        ExpandableListView papers = fragment(PastExamPapersFragment.class).getView().findViewById(R.id.expandablelistview);
        waitFor("the past papers", () -> texts(papers).contains("历年真题"));
        // Past papers behave the same way: no screen starts and the tagged dialog is present.
        clickChild(papers, 0, 0);
        assertEquals(null, nextScreen());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof DialogFragment);
    }

    @Test
    public void accuratePapersOfferThePaperToBuy() throws Exception {
        Accounts.login("student01", "pass1234");
        openTab(0);
        View papers = fragment(AccurateFragment.class).getView();
        waitFor("the offer", () -> texts(papers).contains("与纸质版押题内容相同"));
        // The pay button must open the order page with the paper's id and price, and the advisory
        // button the service page.
        assertOpens(papers.findViewById(R.id.tv_pay), "/app/page/order.html", "id=61", "price=49.0");
        assertOpens(papers.findViewById(R.id.tv_advisory), "/app/page/service.html");
    }

    @Test
    public void courseCardsOpenTheShopPages() {
        View page = openTab(1);
        waitFor("the course list", () -> texts(page).contains("护理学护师考试指导"));
        // The two cards lead to different screens. The course card opens the shop page in the
        // browser, and the book card opens the book-buying activity. Both are clicked on their
        // inner ll_item view.
        assertOpens(cardOf(page, "护师基础护理精讲班"), "EsBrowserActivity", "/app/page/courseShop.html", "id=31");
        assertOpens(cardOf(page, "护理学护师考试指导"), "BuyBookActivity", "id=71");
        assertOpens(page.findViewById(R.id.rl_my_course), "/app/page/myCourse.html");
    }

    /**
     * Finds the row by its title and returns the inner ll_item view that these tests click.
     */
    private static View cardOf(View page, String title) {
        return rowWithText(page, title).findViewById(R.id.ll_item);
    }

    @Test
    public void liveTabEntersALessonAndSendsUnpaidReplaysToTheShop() throws Exception {
        Accounts.login("student01", "pass1234");
        View page = openTab(2);
        waitFor("the live list", () -> rowWithText(page, "护理学基础直播精讲") != null);

        // The live lesson's row starts the live activity with the lesson's room id.
        assertOpens(rowWithText(page, "护理学基础直播精讲"), "LiveActivity", "room_id=A1B2C3D4E5F6");
        // The unpaid replay asks first, and confirming leads to the course shop page.
        scrollTo(page.findViewById(R.id.recycler_view), "生命体征回放课").performClick();
        idle();
        confirm();
        idle();
        assertScreen(nextScreen(), "/app/page/courseShop.html", "id=31");

        // last week's timetable, from the history sheet
        page.findViewById(R.id.tv_look_history).performClick();
        idle();
        // The history sheet is a dialog holding a ListView, and item 1 is picked. The wait passes
        // once loading ends and this week's lessons are gone from the page.
        ListView weeks = firstOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        weeks.performItemClick(null, 1, 1);
        waitFor("last week", () -> !texts(page).contains("加载中") && !texts(page).contains("内科护理考点串讲")
                && !texts(page).contains("外科护理直播"));
    }

    @Test
    public void newsHeadlineChannelsAndItemsOpenTheirPages() {
        View page = openTab(3);
        waitFor("the news", () -> rowWithText(page, "2026年护师考试报名时间公布") != null);
        assertOpens(page.findViewById(R.id.headline), "/app/page/newsDetail.html", "id=800");
        // The channel strip is the RecyclerView that holds the first channel button. Its first
        // four items must split the width evenly: at 1000 px, item 2 starts at 2 * 1000 / 4 = 500
        // and is 250 wide.
        RecyclerView strip = (RecyclerView) rowWithText(page, "考试动态").getParent();
        assertTrue(strip.getWidth() > 0);
        for (int i = 0; i < 4; i++) {
            assertEquals(i * strip.getWidth() / 4, strip.getChildAt(i).getLeft());
            assertEquals(strip.getWidth() / 4, strip.getChildAt(i).getWidth());
        }
        assertOpens(rowWithText(page, "考试动态").findViewById(R.id.rl_button), "/app/page/newsChannel.html", "id=1");
        assertOpens(rowWithText(page, "考试提醒").findViewById(R.id.rl_button), "/app/page/examRemind.html");
        assertOpens(page.findViewById(R.id.rl_search), "/app/page/newsSearch.html");
        // The headline and the first list item open the same detail page, with ids 800 and 801.
        assertOpens(rowWithText(page, "2026年护师考试报名时间公布"), "/app/page/newsDetail.html", "id=801");
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsPages() throws Exception {
        Accounts.login("student01", "pass1234");
        View page = openTab(4);
        // Waits until the logged-in header replaces the login prompt and the collection count
        // shows.
        waitFor("the header", () -> !texts(page).contains("登录/注册") && texts(page).contains("收藏 0"));

        assertOpens(page.findViewById(R.id.rl_header), "UserInfoActivity");
        assertOpens(page.findViewById(R.id.rl_collection), "ShoucangAndBijiActivity");
        assertOpens(page.findViewById(R.id.rl_wrong), "TopicWrongSetActivity");
        assertOpens(page.findViewById(R.id.rl_complaint), "ComplaintFeedbackActivity");
        assertOpens(page.findViewById(R.id.rl_qq_consult), "/app/page/service.html");
        Toolbar toolbar = page.findViewById(R.id.toolbar_mime);
        // Runs the toolbar's first menu item as if tapped, which must open the settings page.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        assertScreen(nextScreen(), "/app/page/setting.html");
        // Every ImageButton in the toolbar must open the message centre. Its url is then fetched
        // network-only through NetUtil, and the body must hold both expected messages.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
                assertTrue(url, url.contains("/app/page/messageCenter.html"));
                String shown = NetUtil.getInstance().request(NetUtil.CacheType.NetOnly, url);
                assertTrue(shown, shown.contains("考试提醒：2026年护师考试报名将于1月开始") && shown.contains("课程更新："));
            }
        }
    }

    @Test
    public void versionCheckShowsTheUpdateBadgeOnlyForANewerVersion() {
        View page = openTab(4);
        View badge = page.findViewById(R.id.iv_update_tips);
        // The badge starts invisible. Offering version 2 shows it on the next check, and offering
        // version 1 hides it again, so the comparison runs on every click.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        server.offerVersion(2);
        page.findViewById(R.id.rl_product_update).performClick();
        waitFor("the update badge", () -> badge.getVisibility() == View.VISIBLE);
        server.offerVersion(1);
        page.findViewById(R.id.rl_product_update).performClick();
        waitFor("no update badge", () -> badge.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void mineGuideShowsOnlyTheFirstTime() {
        openTab(4);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The guide overlay is the decor view's last child. Tapping it removes its text and stores
        // the mine_guide flag, so the second activity in the same test shows no guide.
        assertTrue(texts(decor).contains("投诉反馈在这里"));
        decor.getChildAt(decor.getChildCount() - 1).performClick();
        assertFalse(texts(decor).contains("投诉反馈在这里"));
        assertTrue(PreferenceUtil.getBoolean(activity, "mine_guide", false));

        openTab(4);
        assertFalse(texts(activity.getWindow().getDecorView()).contains("投诉反馈在这里"));
    }

    @Test
    public void liveTrialChecksThePhoneAndOrdersTheTrial() throws Exception {
        Accounts.login("student01", "pass1234");
        View page = openTab(2);
        waitFor("the live list", () -> rowWithText(page, "护理学基础直播精讲") != null);
        View lesson = scrollTo(page.findViewById(R.id.recycler_view), "外科护理直播");

        lesson.performClick();
        idle();
        // Text that is not a phone number still makes the dialog query the role with an empty
        // phone, as the recorded student01/505/ shows. It then offers the paid trial, whose
        // confirmation opens the order page.
        firstOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("老师电话");
        confirm();
        waitFor("the trial offer", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您需要支付9.9元"));
        assertEquals("[student01/505/]", server.liveRoleQueries().toString());
        confirm();
        idle();
        assertScreen(nextScreen(), "/app/page/order.html", "id=lv505", "price=9.9");

        lesson.performClick();
        idle();
        // The surrounding spaces are trimmed before the second query, which carries the bare
        // number.
        firstOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(" 13800138000 ");
        confirm();
        waitFor("the second query", () -> server.liveRoleQueries().size() == 2);
        assertEquals("student01/505/13800138000", server.liveRoleQueries().get(1));
    }
}
