/*
 * Covers two screens against a fresh StandInServer per test. The first is the product selection
 * page, whose search dialog filters the product list and whose chosen row changes the app's
 * product type. The second is the launch prompt from LaunchDialogs, which must appear once and not
 * again on a second launch. setUp publishes the server URL through "server.url"; tearDown clears
 * it, stops the server and resets ARouter.
 */
package com.tellenix.xingtiku.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.tellenix.hulixuehushi.testing.MainLooper.idle;
import static com.tellenix.hulixuehushi.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytatia.escode.R;
import com.tellenix.contract.AppComponent;
import com.tellenix.hulixuehushi.testing.Accounts;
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

/** The product switch page and the launch prompt, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    private StandInServer server;

    @Before
    public void setUp() {
        ButterKnifeClicks.rearm();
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
     * Scans the list's children for the first one whose text equals the given string, and returns
     * null when none matches. Each child is cast to TextView, so any other kind of child throws
     * ClassCastException.
     */
    private static TextView row(LinearLayout list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().equals(text)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void productSwitchSearchesAndChangesTheAppsProduct() {
        // The navigator only fires the intent; the activity is then built from the recorded
        // intent.
        AppComponent.getInstance().getPageNavigator().startProductChange(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProductSelectionActivity activity = Robolectric.buildActivity(ProductSelectionActivity.class, started).setup().get();
        LinearLayout list = activity.findViewById(R.id.ll_products);
        assertEquals(2, list.getChildCount());

        activity.findViewById(R.id.tv_search).performClick();
        idle();
        // The search shows as the latest dialog. The count checked right after setText, with no
        // idle, relies on the dialog filtering as the text changes.
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.et_search)).setText("护士");
        LinearLayout matches = search.findViewById(R.id.ll_products);
        assertEquals(1, matches.getChildCount());

        // Tapping the single match must finish the page and set the product type to "HUSHILOW".
        row(matches, "护理学护士").performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals("HUSHILOW", AppComponent.getInstance().getAppInfoBridge().getProductInfo().getProductType());
    }

    @Test
    public void launchPromptInvitesIntoTheQQGroupOnceADay() throws Exception {
        Accounts.login("student01", "pass1234");
        // A plain AppCompatActivity serves as host; the prompt is found by the fragment tag equal
        // to QQJoinDialog's class name.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        LaunchDialogs.show(main);
        // The fragment can exist before its dialog shows, so the looper is idled once more before
        // isShowing is checked.
        waitFor("prompt", () -> main.getSupportFragmentManager().findFragmentByTag(QQJoinDialog.class.getName()) != null);
        idle();
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(QQJoinDialog.class.getName());
        assertTrue(prompt.getDialog().isShowing());
        prompt.dismiss();
        idle();

        // A second launch on a new host within the same day must not show the prompt again.
        AppCompatActivity again = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LaunchDialogs.show(again);
        // The real-time sleep gives any work that decides on the prompt time to post its result,
        // and idle then runs it. Only after both does the missing fragment mean the prompt was
        // held back.
        Thread.sleep(300);
        idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag(QQJoinDialog.class.getName()));
    }
}
