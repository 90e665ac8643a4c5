/*
 * Launches MainActivity against a local StandInServer and checks the home screen: five bottom tabs
 * with the first selected, the toolbar title, a visible login item and, once an account is signed
 * in, an unread badge on the last tab. One server serves the whole class, while the router is
 * reset after each test. settle() gives background loads real time to finish, and describe()
 * prints the visible texts of the content container for a person to read.
 */
package com.tellenix.hulixuehushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.tellenix.hulixuehushi.testing.Accounts;
import com.tellenix.hulixuehushi.testing.HomeScreen;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * Starts the app as a launcher would, against the stand-in server, and prints what the first
 * screen shows: `mvn test -Dtest=StartTest`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static StandInServer server;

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
        ARouter.openDebug();
        // destroy only works once openDebug is on; resetting here lets each new activity
        // initialise ARouter again.
        ARouter.getInstance().destroy();
    }

    @Test
    public void launcherShowsHomeWithFiveTabs() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tabs, title and menu are read only after settle(), because the screen fills them
        // from loads that answer on the main thread.
        settle();

        CommonTabLayout tabs = HomeScreen.tabs(activity);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleView(i).getText().toString());
        }
        Toolbar toolbar = activity.findViewById(R.id.home_toolbar);
        MenuItem login = toolbar.getMenu().findItem(R.id.action_login);
        // Prints the title, plus the login item's title in brackets only while that item is
        // visible.
        System.out.println("== " + toolbar.getTitle() + " ==" + (login.isVisible() ? "  [" + login.getTitle() + "]" : ""));
        System.out.println(describe(activity.findViewById(R.id.sh_container)));
        System.out.println("tabs: " + titles + ", selected: " + titles.get(tabs.getCurrentTab()));

        assertEquals("[题库, 课程, 直播, 资讯, 我的]", titles.toString());
        assertEquals("护理学护师", toolbar.getTitle().toString());
        assertEquals(0, tabs.getCurrentTab());
        assertTrue(login.isVisible());
    }

    @Test
    public void unreadMessagesShowOnTheMineTab() throws Exception {
        // Sign-in happens before the activity is built, so the screen starts out logged in and
        // loads that account's unread count.
        Accounts.login("student01", "pass1234");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        // Index 4 is the fifth tab, the last title in the list checked by the first test.
        MsgView badge = HomeScreen.tabs(activity).getMsgView(4);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
    }

    /** Runs the main thread until the loads started by the screen have come back. */
    private static void settle() throws InterruptedException {
        // Forty rounds of idling then sleeping 50 ms give about 2 s of real time for work on other
        // threads to post its results back.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final idle runs whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown views, one per line. */
    private static String describe(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        // trim drops the newline after the last text.
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible view is skipped together with its whole subtree, so hidden children never
        // reach the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, so blank labels add no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
