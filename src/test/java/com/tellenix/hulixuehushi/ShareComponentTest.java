/*
 * Checks share-to-unlock end to end against a local StandInServer: share() must start a chooser,
 * the callback registered for the same chapter id must receive complete, and that callback uploads
 * a share record and bumps the local share count. The test then steps the main looper until both
 * the completion and the upload's asynchronous result have arrived, and checks the server's
 * records and the stored count.
 */
package com.tellenix.hulixuehushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IShareComponent;
import com.tellenix.enumerate.TopicRoleType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** Share-to-unlock: the share sheet opens, the outcome reaches the callback, the server records the share. */
@RunWith(RobolectricTestRunner.class)
public class ShareComponentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // Set before the activity is built, so every request the share component makes in this
        // test goes to the server started just above.
        System.setProperty("server.url", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
        // ARouter's destroy only takes effect in debug mode, so openDebug comes first; the reset
        // lets the next test initialise the router afresh.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void completedShareIsRecordedAndCounted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IShareComponent share = AppComponent.obtain(activity).getShareComponent();
        List<String> outcome = new ArrayList<>();
        share.share(activity, "chapterid42", "护师题库", "分享解锁", share.getShareChapterUrl(null), null, null);
        // The callback is keyed by the same id "chapterid42" that was passed to share(), which is
        // how the outcome finds it.
        share.registerCallback("chapterid42", new IShareComponent.ShareCallback() {
            @Override
            public void onCancel() {
                outcome.add("cancel");
            }

            @Override
            public void onComplete() {
                outcome.add("complete");
                share.uploadShareRecord(activity, "42", "student01", "HUSHIHIGH")
                        .subscribe(recorded -> outcome.add("recorded " + recorded));
                share.plusShareCount(activity, "student01", "HUSHIHIGH", "42");
            }

            @Override
            public void onError() {
                outcome.add("error");
            }
        });
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());

        // Steps the looper 50 ms at a time for up to 10 s of real time, until two entries exist:
        // "complete", then the upload's "recorded …" result, which arrives later.
        long end = System.currentTimeMillis() + 10_000;
        while (outcome.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("[complete, recorded true]", outcome.toString());
        assertTrue(server.shareRecords().contains("student01/HUSHIHIGH/42"));
        // plusShareCount for chapter "42" should leave a count of exactly 1, since the count
        // started from a fresh application.
        assertEquals(1, TopicRoleType.getShareCountInsp(activity, 42));
    }
}
