/*
 * Exercises the daily practice hub: TestPaperActivity, opened through the app's page navigator,
 * lists today's papers from the per-test server in one tab and handed-in tests in a history tab.
 * Tapping a paper starts Topic3Activity with its test id. tapFirstPaper and answerOneAndHandIn
 * chain together, so tests can open a paper, answer, submit, and then inspect both the score
 * dialog fragment tagged b and the submissions the server recorded. The view helpers texts, find
 * and rows read the screen, and scrollToEnd lays lists out whole to load a second page. Two tests
 * seed the server through ApiClient, one after rebuilding its data, before opening the hub.
 */
package com.tellenix.xingtiku.topic.testpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.tellenix.hulixuehushi.testing.MainLooper.idle;
import static com.tellenix.hulixuehushi.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytatia.escode.R;
import com.tellenix.contract.AppComponent;
import com.tellenix.net.api.ApiClient;
import com.tellenix.xingtiku.topic.Topic3Activity;
import com.tellenix.hulixuehushi.testing.Accounts;
import com.tellenix.hulixuehushi.testing.AndroidViewModels;
import com.tellenix.hulixuehushi.testing.ButterKnifeClicks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import server.StandInServer;

/** The daily practice hub (route /tiku/meiriyilian): today's papers from the server, the history tab, opening a paper. */
@RunWith(RobolectricTestRunner.class)
public class DailyPracticeTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        ButterKnifeClicks.rearm();
        AndroidViewModels.forgetEarlierApplication();
        server = StandInServer.start();
        System.setProperty("server.url", server.url());
        Accounts.login("student01", "pass1234");
        idle();
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * Concatenates the text of every visible TextView below the view, one per line, so assertions
     * can check for substrings.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text in a
        // hidden tab or panel never counts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static TestPaperActivity openFromHome() {
        Application app = RuntimeEnvironment.getApplication();
        // start_meirijinsai is the entry point used from home; the assertion confirms it resolves
        // to TestPaperActivity before the activity is built from the intent.
        AppComponent.obtain(app).getPageNavigator().start_meirijinsai(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TestPaperActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TestPaperActivity.class, intent).setup().get();
    }

    /** Opens today's first paper, answers its first question and taps the submit button. */
    private ActivityController<Topic3Activity> answerOneAndHandIn() {
        ActivityController<Topic3Activity> controller = Robolectric.buildActivity(Topic3Activity.class, tapFirstPaper()).setup();
        Topic3Activity page = controller.get();
        waitFor("the questions", () -> find(page.getWindow().getDecorView(), RadioButton.class) != null);
        find(page.getWindow().getDecorView(), RadioButton.class).performClick();
        idle();
        // No idle after the tap: the submission is left in flight, so each caller decides whether
        // the page stays active or is stopped while it completes.
        page.findViewById(R.id.btn_submit).performClick();
        return controller;
    }

    /**
     * The first of today's two papers carries test id 9001.
     */
    @Test
    public void todaysPapersAreListedAndOpenTheDailyTest() {
        Intent test = tapFirstPaper();
        assertEquals("com.tellenix.xingtiku.topic.Topic3Activity", test.getComponent().getClassName());
        assertEquals("9001", test.getStringExtra("test_id"));
    }

    @Test
    public void aHandedInDailyTestShowsItsScore() {
        ActivityController<Topic3Activity> controller = answerOneAndHandIn();
        Topic3Activity page = controller.get();
        waitFor("the score", () -> page.getSupportFragmentManager().findFragmentByTag("b") != null);
        View score = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("b")).getDialog().getWindow().getDecorView();
        int right = Integer.parseInt(((TextView) score.findViewById(R.id.right_total_num)).getText().toString());
        int wrong = Integer.parseInt(((TextView) score.findViewById(R.id.tv_wrong_count)).getText().toString());
        // The score counts all four questions of the paper, matching the four-question count shown
        // in the list, even though only one was answered.
        assertEquals(4, right + wrong);
        assertEquals(1, server.dailyTrainSubmissions().size());
        // Exactly one submission is recorded, keyed by the user and the paper id.
        assertTrue(server.dailyTrainSubmissions().get(0).startsWith("student01/9001/"));
        score.findViewById(R.id.tv_look_wrong).performClick();
        idle();
        Topic3Activity review = Robolectric.buildActivity(Topic3Activity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The review holds only wrong answered questions: with right = 1 it is empty, and with
        // right = 0 it holds the one answered question.
        waitFor("the wrong questions", () -> review.getTopicList().size() == 1 - right);
        assertEquals("错题解析", ((Toolbar) review.getToolbar()).getTitle().toString());
        controller.pause().stop().destroy();

        // Opening the same paper after it was handed in shows a notice instead of a fresh test;
        // confirming it shows the record, with the correct answer visible in the question pager.
        Topic3Activity again = Robolectric.buildActivity(Topic3Activity.class, tapFirstPaper()).setup().get();
        waitFor("the handed-in notice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("已经提交,是否查看记录?", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(find(again.getWindow().getDecorView(), RadioButton.class) != null
                && again.findViewById(R.id.viewpager_tiku).findViewById(R.id.tv_true_answer).isShown());
    }

    @Test
    public void aTestHandedInJustBeforeLeavingTheAppShowsItsScoreOnReturn() {
        ActivityController<Topic3Activity> controller = answerOneAndHandIn();
        Topic3Activity page = controller.get();
        // Stopped right after the submit tap, so the submission finishes while the page is in the
        // background.
        controller.pause().stop();
        waitFor("the score", () -> page.getSupportFragmentManager().findFragmentByTag("b") != null);
        controller.start().resume();
        idle();
        // Resuming shows the score dialog, and the server still holds a single submission, so
        // coming back does not submit again.
        assertTrue(((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("b")).getDialog().isShowing());
        assertEquals(1, server.dailyTrainSubmissions().size());
    }

    @Test
    public void whenTheTimeRunsOutTheTestIsHandedInFromTheTimeUpDialog() {
        Topic3Activity page = Robolectric.buildActivity(Topic3Activity.class, tapFirstPaper()).setup().get();
        waitFor("the questions", () -> find(page.getWindow().getDecorView(), RadioButton.class) != null);
        // Robolectric leaves activity windows reported as gone, which holds a Chronometer's ticks; a device shows them.
        page.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // Eleven one-minute steps advance the main looper's clock by eleven minutes, running each
        // Chronometer tick posted along the way, until the time-up dialog appears.
        for (int minute = 0; minute <= 10; minute++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        }
        AlertDialog timeUp = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("时间到，考试结束。", ((TextView) timeUp.findViewById(android.R.id.message)).getText().toString());
        // Confirming the time-up dialog hands the test in, which brings up the score and records
        // one submission.
        timeUp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the score", () -> page.getSupportFragmentManager().findFragmentByTag("b") != null);
        assertEquals(1, server.dailyTrainSubmissions().size());
    }

    /** Opens today's papers from home and taps the first; returns the question page it starts. */
    private static Intent tapFirstPaper() {
        TestPaperActivity activity = openFromHome();
        RecyclerView list = activity.findViewById(R.id.rc_everyday_list);
        // Polls until the adapter holds both of today's papers.
        waitFor("the daily papers", () -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        // An UNSPECIFIED height measures the list at its full content height, so every row is laid
        // out and its text can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        String shown = texts(list);
        assertTrue(shown, shown.contains("共4题"));
        assertTrue(shown, shown.contains("开始答题"));

        // The first laid-out row is the first paper; clicking it starts the question page, whose
        // intent is returned.
        list.getChildAt(0).performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <V extends View> V find(View view, Class<V> type) {
        // isShown also requires every ancestor to be visible, so only a view actually on screen
        // matches; the search is depth-first and returns the first match, or null.
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void historyTabShowsAHandedInTestWithItsRate() {
        // Seeds the history by submitting test 9001 directly; toBlocking().first() waits for the
        // server's reply, so the record exists before the hub opens. With 65000 and 65 submitted,
        // the row is expected to show 1分05秒, that is 65 seconds, and a 50% rate over the two
        // answers.
        ApiClient.getInstance().submitDailyTrain("HUSHILOW", "9001", "9001", "student01", "HUSHILOW", "0", "65000", "65",
                "[{\"questionId\":20001,\"ansow\":\"B\"},{\"questionId\":20011,\"ansow\":\"B\"}]").toBlocking().first();
        TestPaperActivity activity = openFromHome();
        ViewGroup tabs = activity.findViewById(R.id.tp_indicator);
        assertEquals("试卷列表", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("历史记录", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Tapping the second tab moves the pager to item 1, where the history list lives.
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        View history = activity.getWindow().getDecorView();
        waitFor("the history row", () -> texts(history).contains("1分05秒"));
        assertTrue(texts(history).contains("50%"));
    }

    @Test
    public void afterADailyTestIsClosedBothListsLoadTheirSecondPage() throws Exception {
        // Twelve papers, all handed in: ten on the first page of each list, two on the second.
        Path data = Files.createTempDirectory("daily");
        // The server data is copied to a temp directory so topic.json can be edited without
        // touching the files under stubs.
        for (Path file : Files.newDirectoryStream(Paths.get("stubs/server/data"))) {
            Files.copy(file, data.resolve(file.getFileName()));
        }
        JsonObject topic = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("topic.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject tests = topic.getAsJsonObject("dailyTests");
        // Clones paper 9000 for days 2 to 11: day 2 becomes id 8998 with dayOffset -2, and day 11
        // becomes 8989 with dayOffset -11, which adds ten entries.
        for (int day = 2; day < 12; day++) {
            JsonObject paper = tests.getAsJsonObject("9000").deepCopy();
            paper.addProperty("dayOffset", -day);
            tests.add(String.valueOf(9000 - day), paper);
        }
        Files.write(data.resolve("topic.json"), topic.toString().getBytes(StandardCharsets.UTF_8));
        // The server is restarted on the edited data, so the property and the login are renewed
        // against the new instance.
        server.stop();
        server = StandInServer.start(data);
        System.setProperty("server.url", server.url());
        Accounts.login("student01", "pass1234");
        // Every paper in the edited data gets a submission, so each of them shows up in the
        // history list.
        for (String id : tests.keySet()) {
            ApiClient.getInstance().submitDailyTrain("HUSHILOW", id, id, "student01", "HUSHILOW", "0", "65000", "65",
                    "[{\"questionId\":20001,\"ansow\":\"B\"}]").toBlocking().first();
        }

        TestPaperActivity activity = openFromHome();
        RecyclerView papers = activity.findViewById(R.id.rc_everyday_list);
        // The history list is the rc_everyday_list inside the pager's second fragment.
        RecyclerView history = ((TestPaperPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter())
                .getFragment(1).getView().findViewById(R.id.rc_everyday_list);
        // The papers list may already hold more than ten rows, so only history is required to be
        // exactly at its first page here.
        waitFor("both lists", () -> rows(papers) >= 10 && rows(history) == 10);
        scrollToEnd(papers, history);
        waitFor("the second pages", () -> rows(papers) == 12 && rows(history) == 12);

        // Keeps the current adapter so the reload can be detected as a new adapter instance.
        RecyclerView.Adapter<?> shown = papers.getAdapter();
        papers.getChildAt(0).performClick();
        idle();
        Robolectric.buildActivity(Topic3Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().pause().stop().destroy();
        // Closing the opened test makes both lists reload from their first page: the papers list
        // gets a new adapter and history drops back to ten rows.
        waitFor("both lists reloaded", () -> papers.getAdapter() != shown && rows(history) == 10);
        scrollToEnd(papers, history);
        waitFor("the second pages again", () -> rows(papers) == 12 && rows(history) == 12);
    }

    private static int rows(RecyclerView list) {
        // 0 until an adapter is set, so waitFor conditions can be polled before the list has
        // loaded.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Lays each list out whole, so its last row and the load-more footer are shown. */
    private static void scrollToEnd(RecyclerView... lists) {
        for (RecyclerView list : lists) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        // Idling after the layouts lets the work posted by the newly shown footers run, which
        // fetches each list's second page.
        idle();
    }
}
