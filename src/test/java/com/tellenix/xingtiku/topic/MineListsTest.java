/*
 * Covers the lists on the Mine tab: favourites, notes and the wrong-question book. Entries are
 * created on the question page, then checked from the home screen. openChapter routes through
 * /topic/entrance and TopicModeActivity to a Topic3Activity controller, and currentPage reads the
 * fragment view at the pager's current position. Counts are checked in FavoriteRepository and
 * WrongTopicRepository, and each Mine entry's label is awaited before the entry is tapped. Each
 * test logs in against a fresh StandInServer; tearDown clears "server.url", stops the server and
 * resets ARouter.
 */
package com.tellenix.xingtiku.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.tellenix.hulixuehushi.testing.MainLooper.idle;
import static com.tellenix.hulixuehushi.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.hulixuehushi.MainActivity;
import com.tellenix.hulixuehushi.testing.HomeScreen;
import com.tellenix.xingtiku.topic.legacy.TopicModeActivity;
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


import app.data.db.FavoriteRepository;
import core.data.db.repository.WrongTopicRepository;
import server.StandInServer;

/** Favourites, notes and the wrong-question book: made on the question page, listed from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        ButterKnifeClicks.rearm();
        // Robolectric gives each test a new Application, so this runs before any page of this test
        // is built.
        AndroidViewModels.forgetEarlierApplication();
        server = StandInServer.start();
        System.setProperty("server.url", server.url());
        Accounts.login("student01", "pass1234");
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * Pops the next started intent, fails if it targets another class, and builds that activity
     * through setup().
     */
    private static <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Navigates to /topic/entrance with the chapter id, the chapter and unit names, and PRACTICE's
     * local id as the mode. The controller is returned so callers can pause, stop and destroy the
     * page before they read what it saved.
     */
    private static ActivityController<Topic3Activity> openChapter(int chapterId) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/topic/entrance").withInt("chapter_id", chapterId)
                .withString("chapter_name", "第一章 生命体征").withString("unit_name", "第一单元 基础护理")
                .withInt("topic_mode", TopicAnswerSerializeType.PRACTICE.getLocalId()).navigation(app);
        // Building the entrance page is what starts the question page whose intent is read next.
        follow(TopicModeActivity.class);
        ActivityController<Topic3Activity> page = Robolectric.buildActivity(Topic3Activity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        waitFor("the questions", () -> currentPage(page.get()) != null);
        return page;
    }

    /**
     * Returns null while the pager has no adapter, or while the fragment at the current position
     * is absent or has no view; waitFor loops treat that null as not ready.
     */
    private static View currentPage(Topic3Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager_tiku);
        if (pager.getAdapter() == null) {
            return null;
        }
        Fragment fragment = ((TopicCellPagerAdapter) pager.getAdapter()).getFragment(activity.getCurrentPosition());
        return fragment == null ? null : fragment.getView();
    }

    /** The Mine tab of the home screen, once the entry shows its count, with the entry tapped. */
    private static void tapMineEntry(int entryId, int countId, String count) {
        // A fresh home screen for each call, so the Mine tab's counts are loaded anew.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) HomeScreen.tabs(home).getChildAt(0)).getChildAt(4).performClick();
        TextView shown = home.findViewById(countId);
        // Waits for the exact label, for example "收藏 2", so the entry is tapped only after the tab
        // shows the count its list should match.
        waitFor("the Mine tab's " + count, () -> count.contentEquals(shown.getText()));
        home.findViewById(entryId).performClick();
        idle();
    }

    @Test
    public void favouritesAndNoteAreListedUnderMineAndCanBeRemoved() {
        ActivityController<Topic3Activity> page = openChapter(2011);
        // Favourites the first question, then opens the note dialog from the current question's
        // view.
        page.get().findViewById(R.id.btn_collect).performClick();
        currentPage(page.get()).findViewById(R.id.tv_addnote).performClick();
        idle();
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        // findEdit takes the first EditText in the dialog's view tree as the note field.
        findEdit(note.getWindow().getDecorView()).setText("脉率要数满一分钟");
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Moves to the second question without animation and favourites it as well, which gives
        // two favourites and one note.
        page.get().setCurrentItem(1, false);
        idle();
        page.get().findViewById(R.id.btn_collect).performClick();
        waitFor("two favourites and the note", () -> FavoriteRepository.countFavorites(null) == 2 && FavoriteRepository.countNotes(null) == 1);
        // The page is paused, stopped and destroyed before the Mine tab is read, as it would be
        // when leaving it on a device.
        page.pause().stop().destroy();

        tapMineEntry(R.id.rl_collection, R.id.tv_collection, "收藏 2");
        ShoucangAndBijiActivity favourites = follow(ShoucangAndBijiActivity.class);
        TextView count = favourites.findViewById(R.id.wacount_text);
        waitFor("the favourites", () -> "当前收藏数量为：2".contentEquals(count.getText()));
        ListView list = favourites.findViewById(R.id.walist);
        // Long-presses row 1, the second favourite; confirming removes it, which leaves the first
        // question's row at position 0.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the removal", () -> "当前收藏数量为：1".contentEquals(count.getText()));
        assertTrue(((CollectionItem) list.getAdapter().getItem(0)).subject.startsWith("1.成人正常安静状态下的脉率"));
        assertEquals(1, FavoriteRepository.countFavorites(null));

        tapMineEntry(R.id.rl_notes, R.id.tv_notes, "笔记 1");
        ShoucangAndBijiActivity notes = follow(ShoucangAndBijiActivity.class);
        TextView noteCount = notes.findViewById(R.id.wacount_text);
        waitFor("the notes", () -> "当前笔记数量为：1".contentEquals(noteCount.getText()));
        assertEquals("笔记", ((TextView) notes.findViewById(R.id.paper_top_master)).getText().toString());
        ListView noteList = notes.findViewById(R.id.walist);
        // Tapping the only note row opens the noted question on a page titled "我的笔记", showing the
        // saved note text.
        noteList.performItemClick(null, 0, 0);
        Topic3Activity review = follow(Topic3Activity.class);
        waitFor("the noted question", () -> currentPage(review) != null);
        assertEquals("我的笔记", review.toolbar.getTitle().toString());
        assertTrue(((TextView) currentPage(review).findViewById(R.id.tv_topic)).getText().toString().contains("脉率"));
        assertEquals("脉率要数满一分钟", ((TextView) currentPage(review).findViewById(R.id.tv_my_note)).getText().toString());

        // Add-note on a question that already has a note opens a dialog whose negative button
        // deletes it; the count drops to 0 and the note line empties.
        currentPage(review).findViewById(R.id.tv_addnote).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("the note's deletion", () -> FavoriteRepository.countNotes(null) == 0);
        assertEquals("", ((TextView) currentPage(review).findViewById(R.id.tv_my_note)).getText().toString());
    }

    /**
     * Depth first, returns the first TextView whose text equals the string, or null. The loop
     * condition skips the child walk for views that are not groups.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the first EditText found depth first in child order, or null when the tree has none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void wrongAnswerEntersTheBookAndCanBeRedone() {
        ActivityController<Topic3Activity> page = openChapter(2011);
        // The third question, index 2. Choosing option index 1 there is a wrong answer, which the
        // wait for one entry in countWrongTopics(1, 0) confirms.
        page.get().setCurrentItem(2, false);
        idle();
        // The options RadioGroup is the first child of ll_topic_main on the current question.
        RadioGroup options = (RadioGroup) ((ViewGroup) currentPage(page.get()).findViewById(R.id.ll_topic_main)).getChildAt(0);
        ((RadioButton) options.getChildAt(1)).performClick();
        waitFor("the wrong question", () -> WrongTopicRepository.countWrongTopics(1, 0) == 1);
        page.pause().stop().destroy();

        tapMineEntry(R.id.rl_wrong, R.id.tv_wrong, "错题 1");
        TopicWrongSetActivity book = follow(TopicWrongSetActivity.class);
        assertEquals("错题本", ((Toolbar) book.findViewById(R.id.toolbar)).getTitle().toString());
        TextView notHandled = book.findViewById(R.id.tv_count_not_handle);
        // With its single wrong question not yet handled, the not-handled share reads 100%.
        waitFor("the counts", () -> "未掌握 100%".contentEquals(notHandled.getText()));
        assertTrue("the forecast papers have their row", book.adapter.getData().stream().anyMatch(row -> "考前押题".equals(row.label)));

        RecyclerView rows = book.findViewById(R.id.recycler_view);
        // A RecyclerView makes no view holders until it is laid out, so it is measured and laid
        // out at 480×800 by hand before position 0's holder is requested.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Topic3Activity redo = Robolectric.buildActivity(Topic3Activity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor("the wrong question page", () -> currentPage(redo) != null);
        assertTrue(((TextView) currentPage(redo).findViewById(R.id.tv_topic)).getText().toString().contains("口服给药"));

        RadioGroup again = (RadioGroup) ((ViewGroup) currentPage(redo).findViewById(R.id.ll_topic_main)).getChildAt(0);
        ((RadioButton) again.getChildAt(0)).performClick();
        waitFor("a right redo to move it to 待强化", () -> WrongTopicRepository.countWrongTopics(1, 1) == 1
                && WrongTopicRepository.countWrongTopics(1, 0) == 0);

        // The "已掌握" control is found by its text inside function_container; after the tap it must
        // be disabled.
        View handled = withText(redo.findViewById(R.id.function_container), "已掌握");
        handled.performClick();
        waitFor("已消灭", () -> WrongTopicRepository.countWrongTopics(1, 2) == 1 && WrongTopicRepository.countWrongTopics(1, 1) == 0);
        assertFalse(handled.isEnabled());
    }
}
