/*
 * Checks the paper list reached through the /topic/jinzhunyati route under Robolectric, with a
 * per-test server and a logged-in account. clickFirstPaper walks the same path on every call:
 * route navigation, building the started activity, expanding the first group and clicking its
 * first paper. It returns whatever activity that click starts. The test calls it before and after
 * the server marks the purchase paid, so the second call sees the new state from a freshly built
 * page.
 */
package com.tellenix.xingtiku.topic.legacy;

import static com.tellenix.hulixuehushi.testing.Views.find;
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
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytatia.escode.R;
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
import org.robolectric.shadows.ShadowDialog;


import server.StandInServer;

/** The accurate forecast papers (route /topic/jinzhunyati): locked until bought on the server, open once paid. */
@RunWith(RobolectricTestRunner.class)
public class JingZhunYaTiTest {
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

    private static Intent clickFirstPaper() {
        Application app = RuntimeEnvironment.getApplication();
        // Navigating the route only records the intent in Robolectric; the activity is then built
        // from that intent so it receives the route's extras.
        ARouter.getInstance().build("/topic/jinzhunyati").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        JingZhunYaTiActivity activity = Robolectric.buildActivity(JingZhunYaTiActivity.class, intent).setup().get();
        assertEquals("精准押题", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        View root = activity.getWindow().getDecorView();
        waitFor("the papers", () -> find(root, ExpandableListView.class) != null);
        ExpandableListView list = find(root, ExpandableListView.class);
        list.expandGroup(0);
        idle();
        // Lays the list out at a fixed 1080 by 1920 so the expanded child exists as a child view
        // that can be located and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Converts group 0, child 0 to a flat list position; subtracting the first visible
        // position turns it into an index among the laid-out children.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        View row = list.getChildAt(flat - list.getFirstVisiblePosition());
        assertTrue(find(row, TextView.class).getText().toString().contains("押题卷一"));
        list.performItemClick(row, flat, list.getItemIdAtPosition(flat));
        idle();
        // Null when the click started nothing, as for an unpaid user who gets a dialog instead.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void unpaidUserIsOfferedTheBookAndPaidUserOpensThePaper() {
        assertEquals(null, clickFirstPaper());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The offer's positive button starts an activity carrying 61 as its id extra.
        assertEquals("61", shop.getStringExtra("id"));

        server.markPaid("student01", "accurate");
        Intent paper = clickFirstPaper();
        assertEquals("com.tellenix.xingtiku.topic.Topic3Activity", paper.getComponent().getClassName());
    }
}
