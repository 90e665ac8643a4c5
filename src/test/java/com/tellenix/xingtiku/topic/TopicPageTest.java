/*
 * Tests Topic3Activity, the question page reached from the topic-library sub-tabs of the home
 * screen. tapFirstRow opens MainActivity, waits for the sub-tab fragment and its unit list, and
 * taps the first row. followToQuestionPage then builds the routed TopicModeActivity and the
 * Topic3Activity it starts. Covered here are answer marking and saved progress, restart from the
 * answer card, night mode and text size kept across reopenings, the VIP gate and timed exam,
 * comments, error reports and sharing. Methods run in name order; each gets a fresh StandInServer,
 * and saved progress is read from AppDatabase after the page is destroyed.
 */
package com.tellenix.xingtiku.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.tellenix.hulixuehushi.testing.MainLooper.idle;
import static com.tellenix.hulixuehushi.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytatia.xingtiku.topic.chapterpractice.ChapterPracticeFragment;
import com.sytatia.xingtiku.topic.practicetest.PracticeTestFragment;
import com.sytatia.xingtiku.view.NotVipTipsDialogFragment;
import com.oblelio.views.StateFrameLayout;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.global.UserInfoManager;
import com.tellenix.hulixuehushi.MainActivity;
import com.tellenix.xingtiku.topic.legacy.TopicModeActivity;
import com.tellenix.hulixuehushi.testing.Accounts;
import com.tellenix.hulixuehushi.testing.AndroidViewModels;
import com.tellenix.hulixuehushi.testing.ButterKnifeClicks;
import com.tellenix.util.NetUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;


import app.data.db.AppDatabase;
import core.data.db.repository.WrongTopicRepository;
import server.StandInServer;

/** The question page opened from the topic library tab of the home screen, against the local question bank. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TopicPageTest {
    private StandInServer server;

    @Before
    public void setUp() {
        ButterKnifeClicks.rearm();
        AndroidViewModels.forgetEarlierApplication();
        server = StandInServer.start();
        System.setProperty("server.url", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * Depth first through each fragment and its child manager, returning the first instance of the
     * type, or null when there is none.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Home screen, the list of the topic library sub-tab, first unit opened and its first row tapped. */
    private static MainActivity tapFirstRow(Class<? extends Fragment> tab) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment exists before its view does, so both are awaited before the list is read.
        waitFor("the sub-tab", () -> find(home.getSupportFragmentManager(), tab) != null
                && find(home.getSupportFragmentManager(), tab).getView() != null);
        ExpandableListView list = find(home.getSupportFragmentManager(), tab).getView().findViewById(R.id.expandablelistview);
        waitFor("the units", () -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        // Expanded and tapped in one step: a late refresh of the units collapses the groups again.
        list.expandGroup(0);
        // Child 0 of group 0 sits at flat position 1 once group 0 is expanded, right after the
        // group's header at 0.
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        list.performItemClick(null, row, 0);
        idle();
        return home;
    }

    /** Follows the route the tap took (/topic/entrance) to the question page and waits for its questions. */
    private static ActivityController<Topic3Activity> followToQuestionPage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent entrance = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicModeActivity.class.getName(), entrance.getComponent().getClassName());
        // Building the entrance page starts Topic3Activity, whose intent is taken next; the
        // entrance controller itself is not kept.
        Robolectric.buildActivity(TopicModeActivity.class, entrance).setup();
        ActivityController<Topic3Activity> page = Robolectric.buildActivity(Topic3Activity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        waitFor("the questions", () -> currentPage(page.get()) != null);
        return page;
    }

    private static View currentPage(Topic3Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager_tiku);
        if (pager.getAdapter() == null) {
            return null;
        }
        Fragment fragment = ((TopicCellPagerAdapter) pager.getAdapter()).getFragment(activity.getCurrentPosition());
        return fragment == null ? null : fragment.getView();
    }

    /**
     * Taps the option at the given index on the current question, so choose(page, 1) picks B, as
     * the assertions below show.
     */
    private static void choose(Topic3Activity activity, int option) {
        RadioGroup options = (RadioGroup) ((ViewGroup) currentPage(activity).findViewById(R.id.ll_topic_main)).getChildAt(0);
        ((RadioButton) options.getChildAt(option)).performClick();
        idle();
    }

    /** The view with this id in a window shown over the activities (a popup), or null. */
    private static View shownWindowView(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View found = windows.getRootView(name).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns "" for a view that is not shown, so contains checks fail when an answer or analysis
     * row stays hidden.
     */
    private static String text(View page, int id) {
        TextView view = page.findViewById(id);
        return view.isShown() ? view.getText().toString() : "";
    }

    @Test
    public void chapterPracticeMarksAnswersAndKeepsProgress() {
        tapFirstRow(ChapterPracticeFragment.class);
        ActivityController<Topic3Activity> first = followToQuestionPage();
        Topic3Activity page = first.get();
        assertTrue(text(currentPage(page), R.id.tv_topic).contains("成人正常安静状态下的脉率"));

        // B on the first question is right: my answer and the true answer both show B, and the
        // analysis is visible.
        choose(page, 1);
        View right = currentPage(page);
        assertTrue(text(right, R.id.tv_my_answer).contains("B"));
        assertTrue(text(right, R.id.tv_true_answer).contains("B"));
        assertTrue(text(right, R.id.tv_analysis).contains("60～100次"));

        // On the third question B is wrong, with A as the true answer, so the card below counts 2
        // answered and 1 right.
        page.setCurrentItem(2, false);
        idle();
        choose(page, 1);
        assertTrue(text(currentPage(page), R.id.tv_true_answer).contains("A"));
        assertTrue(text(currentPage(page), R.id.tv_my_answer).contains("B"));

        page.findViewById(R.id.btn_topic_card).performClick();
        idle();
        TopicCardDialogFragment card = (TopicCardDialogFragment) page.getSupportFragmentManager().findFragmentByTag("topic_card");
        String summary = ((TextView) card.getView().findViewById(R.id.tv_topic_info)).getText().toString();
        assertTrue(summary, summary.contains("已答2题") && summary.contains("答对1题"));
        card.dismiss();
        // Destroying the page saves progress; the save may land after destroy returns, so the
        // database is polled.
        first.pause().stop().destroy();
        String user = UserInfoManager.getInstance(page).getUserInfo().getUsername();
        waitFor("the saved progress", () -> {
            DoTopicInfo saved = AppDatabase.getInstance(page).doTopicInfoDao().getDoTopicInfo(user, DoTopicInfoSerializeType.PRACTICE, "2011");
            // Position 2 is the third question, where the page was left, and reopening must resume
            // there with B still shown.
            return saved != null && saved.getPosition() == 2;
        });

        tapFirstRow(ChapterPracticeFragment.class);
        Topic3Activity again = followToQuestionPage().get();
        assertEquals(2, again.getCurrentPosition());
        assertTrue(text(currentPage(again), R.id.tv_my_answer).contains("我的答案 B"));
    }

    /** Q1 C, Q2 A+B+C, then on to Q5. */
    private static void answerTwoAndGoToTheLast(Topic3Activity page) {
        // Option index 2 is C on the first question.
        choose(page, 2);
        page.setCurrentItem(1, false);
        idle();
        // The second question takes several answers: the first three boxes pick A, B and C, and
        // ib_submit confirms them.
        ViewGroup boxes = currentPage(page).findViewById(R.id.ll_answer_container);
        for (int i = 0; i < 3; i++) {
            boxes.getChildAt(i).performClick();
        }
        currentPage(page).findViewById(R.id.ib_submit).performClick();
        idle();
        // Index 4 is the fifth and last question.
        page.setCurrentItem(4, false);
        idle();
    }

    /** 答题卡 → 重新开始: every answer is gone, on the card and on the first question. */
    private static void restartFromTheCard(Topic3Activity page) {
        page.findViewById(R.id.btn_topic_card).performClick();
        idle();
        ((TopicCardDialogFragment) page.getSupportFragmentManager().findFragmentByTag("topic_card"))
                .getView().findViewById(R.id.tv_restart).performClick();
        // Restart reloads the questions, so the view state must return to CONTENT before the
        // answers are read.
        waitFor("the restart", () -> page.viewModel.viewStateLiveData.getValue() == StateFrameLayout.ViewState.CONTENT);
        idle();
        StringBuilder answers = new StringBuilder();
        for (TopicEntity topic : page.getTopicList()) {
            answers.append(topic.getUserAnswer()).append(' ');
        }
        // Five questions, each with a null userAnswer after restart, appended with a space after
        // each.
        assertEquals("null null null null null ", answers.toString());
        assertEquals(0, page.getCurrentPosition());
        RadioGroup options = (RadioGroup) ((ViewGroup) currentPage(page).findViewById(R.id.ll_topic_main)).getChildAt(0);
        // -1 is RadioGroup's value for no checked button.
        assertEquals(-1, options.getCheckedRadioButtonId());
        page.findViewById(R.id.btn_topic_card).performClick();
        idle();
        TopicCardDialogFragment card = (TopicCardDialogFragment) page.getSupportFragmentManager().findFragmentByTag("topic_card");
        String summary = ((TextView) card.getView().findViewById(R.id.tv_topic_info)).getText().toString();
        assertTrue(summary, summary.contains("已答0题"));
        card.dismiss();
        idle();
    }

    @Test
    public void restartFromTheAnswerCardClearsEveryAnswer() {
        tapFirstRow(ChapterPracticeFragment.class);
        ActivityController<Topic3Activity> opened = followToQuestionPage();
        answerTwoAndGoToTheLast(opened.get());
        restartFromTheCard(opened.get());
        String user = UserInfoManager.getInstance(opened.get()).getUserInfo().getUsername();
        // Reopened, the chapter comes back at Q5 first; whether Q1 and Q2 were built before that depends on timing.
        for (int run = 0; run < 4; run++) {
            answerTwoAndGoToTheLast(opened.get());
            opened.pause().stop().destroy();
            // The destroyed activity still serves as the Context for reaching the database.
            Topic3Activity left = opened.get();
            waitFor("the saved progress", () -> {
                DoTopicInfo saved = AppDatabase.getInstance(left).doTopicInfoDao().getDoTopicInfo(user, DoTopicInfoSerializeType.PRACTICE, "2011");
                return saved != null && saved.getPosition() == 4;
            });
            tapFirstRow(ChapterPracticeFragment.class);
            opened = followToQuestionPage();
            // Each reopening must resume at Q5, index 4, before the restart clears it again.
            assertEquals(4, opened.get().getCurrentPosition());
            restartFromTheCard(opened.get());
        }
    }

    @Test
    public void nightModeSwitchRethemesThePageAndIsKept() {
        tapFirstRow(ChapterPracticeFragment.class);
        ActivityController<Topic3Activity> first = followToQuestionPage();
        // The timerTextColor theme attribute serves as a probe of the active theme; after the
        // switch it must differ.
        int day = first.get().getThemeAttr(R.attr.timerTextColor).data;
        first.get().toolbar.getMenu().performIdentifierAction(R.id.topic_menu_setting, 0);
        idle();
        // The night-mode switch lives in the settings popup window, hence shownWindowView.
        shownWindowView(R.id.switch_night_mode).performClick();
        idle();
        int night = first.get().getThemeAttr(R.attr.timerTextColor).data;
        assertNotEquals(day, night);
        first.pause().stop().destroy();

        tapFirstRow(ChapterPracticeFragment.class);
        // A newly opened page must come up with the night value, so the choice is kept.
        assertEquals(night, followToQuestionPage().get().getThemeAttr(R.attr.timerTextColor).data);
    }

    @Test
    public void practiceTestAsksForVipFirst() {
        MainActivity home = tapFirstRow(PracticeTestFragment.class);
        // The tap must show NotVipTipsDialogFragment and start no activity.
        assertNotNull(find(home.getSupportFragmentManager(), NotVipTipsDialogFragment.class));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void vipTakesTimedExamAndSeesScore() throws Exception {
        server.markPaid("student01", "vip");
        // The login comes after the VIP mark is set on the server.
        Accounts.login("student01", "pass1234");
        tapFirstRow(PracticeTestFragment.class);
        ActivityController<Topic3Activity> examPage = followToQuestionPage();
        Topic3Activity exam = examPage.get();
        // The exam clock is the first child of clock_container.
        TopicTimer clock = (TopicTimer) ((ViewGroup) exam.findViewById(R.id.clock_container)).getChildAt(0);
        int[] at = new int[2];
        int[] bar = new int[2];
        // In window coordinates the clock's top and bottom must fall within the toolbar's vertical
        // span.
        clock.getLocationInWindow(at);
        exam.toolbar.getLocationInWindow(bar);
        assertTrue("the clock stands in the bar at the top", clock.isShown() && clock.getWidth() > 0
                && at[1] >= bar[1] && at[1] + clock.getHeight() <= bar[1] + exam.toolbar.getHeight());
        // The clock text colour must differ from the toolbar background colour.
        assertNotEquals(((ColorDrawable) exam.toolbar.getBackground()).getColor(), clock.getCurrentTextColor());
        // Robolectric reports activity windows as gone, which holds the clock; a device shows them.
        exam.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        String shown = clock.getText().toString();
        // Two virtual seconds must change the mm:ss text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown + " → " + clock.getText(), clock.getText().toString().matches("\\d\\d:\\d\\d")
                && !clock.getText().toString().equals(shown));

        // In the exam a choice moves on to the next question, so the position becomes 1 and its
        // text is no longer the first question's.
        choose(exam, 0);
        assertEquals("a choice moves on to the next question", 1, exam.getCurrentPosition());
        assertFalse(text(currentPage(exam), R.id.tv_topic).contains("脉率"));

        // Only the first question was answered, and option A is wrong there, so the score dialog
        // shows 5 questions and 1 wrong.
        exam.findViewById(R.id.btn_submit).performClick();
        idle();
        View score = ShadowDialog.getLatestDialog().findViewById(R.id.total_num);
        assertEquals("总共5题", ((TextView) score).getText().toString());
        assertEquals("1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_wrong_count)).getText().toString());
        waitFor("the wrong question", () -> WrongTopicRepository.countWrongTopics(2, 0) == 1);
        examPage.pause().stop().destroy();

        tapFirstRow(PracticeTestFragment.class);
        Topic3Activity finished = followToQuestionPage().get();
        // Reopening a finished exam shows ExamFinishDialog first; "查看记录" must keep the page open.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExamFinishDialog);
        ArrayList<View> review = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(review, "查看记录", View.FIND_VIEWS_WITH_TEXT);
        review.get(0).performClick();
        idle();
        assertFalse("查看记录 keeps the finished exam open", finished.isFinishing());
    }

    @Test
    public void commentsOpenTheQuestionsFeed() {
        tapFirstRow(ChapterPracticeFragment.class);
        Topic3Activity page = followToQuestionPage().get();
        choose(page, 1);
        currentPage(page).findViewById(R.id.tv_comments).performClick();
        // The comment page is started after a delay, so the test waits until an intent is queued.
        waitFor("the comment page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(browser.getStringExtra("url"), browser.getStringExtra("url").matches(".*/comment\\.html\\?.*feedId=feed-20001.*"));
        // Fetches the comment URL through the app's NetUtil with CacheType.NetOnly and checks the
        // text the server returns.
        String shown = NetUtil.getInstance().request(NetUtil.CacheType.NetOnly, browser.getStringExtra("url"));
        assertTrue(shown, shown.contains("李护师：成人脉率60～100次") && shown.contains("王护士：") && !shown.contains("暂无评论"));
    }

    @Test
    public void errorReportReachesTheServer() {
        tapFirstRow(ChapterPracticeFragment.class);
        Topic3Activity page = followToQuestionPage().get();
        currentPage(page).findViewById(R.id.btn_feedback_error).performClick();
        TopicFeedBackActivity report = Robolectric.buildActivity(TopicFeedBackActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // The form is the content view's first child: child 0 is the text field and child 1 the
        // submit button.
        ViewGroup form = (ViewGroup) ((ViewGroup) report.findViewById(android.R.id.content)).getChildAt(0);
        // Submitting an empty form must show a toast and keep the page open.
        form.getChildAt(1).performClick();
        assertEquals("请填写纠错内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.getChildAt(0)).setText("正确答案应为B");
        form.getChildAt(1).performClick();
        // A filled report finishes the page, and the server records its content and chapter id.
        waitFor("the report", report::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("正确答案应为B", server.feedbacks().get(0).get("content"));
        assertEquals("2011", server.feedbacks().get(0).get("chapterId"));
    }

    @Test
    public void shareSendsTheQuestionAndItsLink() {
        tapFirstRow(ChapterPracticeFragment.class);
        Topic3Activity page = followToQuestionPage().get();
        currentPage(page).findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("快来帮我看看这道题吧!", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String sent = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sent, sent.contains("成人正常安静状态下的脉率") && sent.contains("2011"));
    }

    @Test
    public void textSizeChosenInTheSettingsIsKept() {
        tapFirstRow(ChapterPracticeFragment.class);
        ActivityController<Topic3Activity> first = followToQuestionPage();
        float normal = ((TextView) currentPage(first.get()).findViewById(R.id.tv_topic)).getTextSize();
        first.get().toolbar.getMenu().performIdentifierAction(R.id.topic_menu_setting, 0);
        idle();
        // The tab strip holds its tabs in its first child: "小", "正常", "大".
        ViewGroup tabs = (ViewGroup) ((ViewGroup) shownWindowView(R.id.segment_tablayout)).getChildAt(0);
        String[] words = {"小", "正常", "大"};
        for (int i = 0; i < words.length; i++) {
            TextView word = (TextView) tabs.getChildAt(i).findViewById(com.flyco.tablayout.R.id.tv_tab_title);
            assertEquals(words[i], word.getText().toString());
            // Each label must be shown and at least as wide as its measured text, so no word is
            // clipped.
            assertTrue(words[i] + " is " + word.getWidth() + " px wide", word.isShown()
                    && word.getWidth() >= word.getPaint().measureText(words[i]) && word.getHeight() > 0);
        }
        // Tab 2 is "大"; choosing it must close the popup.
        tabs.getChildAt(2).performClick();
        idle();
        assertNull("the settings close", shownWindowView(R.id.segment_tablayout));
        // "大" is 1.2 times the normal size within 0.5 px: a normal size of 40 px must give 48 px.
        assertEquals(normal * 1.2f, ((TextView) currentPage(first.get()).findViewById(R.id.tv_topic)).getTextSize(), 0.5f);
        first.pause().stop().destroy();

        tapFirstRow(ChapterPracticeFragment.class);
        Topic3Activity again = followToQuestionPage().get();
        assertEquals(normal * 1.2f, ((TextView) currentPage(again).findViewById(R.id.tv_topic)).getTextSize(), 0.5f);
    }
}
