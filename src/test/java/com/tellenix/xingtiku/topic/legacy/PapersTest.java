/*
 * Exercises PapersActivity, opened through the /tiku/list route with a section index, against a
 * per-test server and a logged-in account. open builds the activity from the routed intent, and
 * findList locates its ExpandableListView. clickFirstChild expands a group, lays the list out and
 * clicks that group's first child. One test follows the share path in section 1 and checks that
 * the row's role reads VIP after the page resumes; the other checks that section 4 sends a user
 * without VIP to TopicPayActivity.
 */
package com.tellenix.xingtiku.topic.legacy;

import static com.tellenix.hulixuehushi.testing.Views.texts;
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
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytatia.escode.R;
import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.xingtiku.topic.ChapterRoleInfo;
import com.tellenix.xingtiku.topic.TopicPayActivity;
import com.tellenix.hulixuehushi.testing.Accounts;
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


import server.StandInServer;

/** The legacy topic lists (route /tiku/list): sections from the local bank, share-to-unlock, and the VIP wall. */
@RunWith(RobolectricTestRunner.class)
public class PapersTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        ButterKnifeClicks.rearm();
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
     * Depth-first search returning the first ExpandableListView in the tree, or null when none is
     * attached yet; the waitFor in the VIP test relies on that null while the list is still
     * loading.
     */
    private static ExpandableListView findList(View view) {
        if (view instanceof ExpandableListView) {
            return (ExpandableListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ExpandableListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the list of one section the way the app's route does. */
    private static ActivityController<PapersActivity> open(int pageIndex) {
        Application app = RuntimeEnvironment.getApplication();
        // The section index travels as a short extra named page_index; open(1) and open(4) pick
        // different sections.
        ARouter.getInstance().build("/tiku/list").withShort("page_index", (short) pageIndex).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PapersActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PapersActivity.class, intent).setup();
    }

    /** Expands the group and clicks its first child; returns the child row. */
    private static View clickFirstChild(ExpandableListView list, int group) {
        list.expandGroup(group);
        idle();
        // Without an explicit measure and layout the expanded child row is not created as a child
        // view, so it could not be found or clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
        // getChildAt takes a position among the laid-out children, hence the subtraction of the
        // first visible position.
        View row = list.getChildAt(flat - list.getFirstVisiblePosition());
        list.performItemClick(row, flat, list.getItemIdAtPosition(flat));
        idle();
        return row;
    }

    @Test
    public void freeListShowsTheUnitsAndFollowingTheAccountUnlocksTheShareUnit() {
        ActivityController<PapersActivity> controller = open(1);
        PapersActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        waitFor("the units", () -> texts(root).contains("第二单元 内科护理"));
        assertTrue(texts(root).contains("第一单元 基础护理"));
        ExpandableListView list = findList(root);

        clickFirstChild(list, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button leads to a share being recorded on the server; polling waits for
        // that record before the test goes on.
        waitFor("the share record", () -> server.shareRecords().toString().contains("2020"));

        // Pausing and resuming lets the activity refresh the chapter roles, after which the same
        // child is clicked again so its row can be read.
        controller.pause().resume();
        idle();
        View row = clickFirstChild(list, 1);
        // The row's tb_right view carries the chapter's role as its tag; after the share it reads
        // VIP.
        ChapterRoleInfo role = (ChapterRoleInfo) row.findViewById(R.id.tb_right).getTag();
        assertEquals(TopicRoleType.VIP, role.getRole());
    }

    @Test
    public void vipListSendsAUserWithoutVipToThePayScreen() {
        PapersActivity activity = open(4).get();
        View root = activity.getWindow().getDecorView();
        // Waits for both the list and at least one group, since the exams load asynchronously and
        // clicking group 0 any earlier would fail.
        waitFor("the exams", () -> findList(root) != null && findList(root).getExpandableListAdapter().getGroupCount() > 0);

        clickFirstChild(findList(root), 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicPayActivity.class.getName(), pay.getComponent().getClassName());
    }
}
