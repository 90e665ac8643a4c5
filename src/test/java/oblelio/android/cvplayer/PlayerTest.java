/*
 * Drives the course-video player end to end under Robolectric against a local StandInServer. Each
 * test starts a fresh server, points the app at it through the "server.url" system property, logs
 * in and marks course 31 paid. It then opens a class page, taps a video and operates
 * FullScreenVideoActivity's controls. launch() turns each intent the app starts into a running
 * activity and records its ActivityController so tearDown can destroy it. Time moves only when the
 * main looper is idled, so the helpers idle in 50 ms steps with short real sleeps that let
 * background threads progress. Checks read the player position from playerManager, the text on
 * screen and the server's request log.
 */
package oblelio.android.cvplayer;

import static com.tellenix.hulixuehushi.testing.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.tellenix.contract.AppComponent;
import com.tellenix.hulixuehushi.MainActivity;
import com.tellenix.xingtiku.course.VideoClassActivity;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import oblelio.android.cvplayer.model.VideoPlayInfo;
import oblelio.android.cvplayer.view.CVPlayButton;
import server.StandInServer;

/** Playing course videos from the class page through the CC play-url loader and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * A new server for every test; setUp starts it, tearDown stops it, and its requests() log
     * records entries as "METHOD host/path", the form the contains checks below match exactly.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        ButterKnifeClicks.rearm();
        server = StandInServer.start();
        // The stubs such as SMSSDK read this property to reach the server, so it is set before
        // logging in and cleared in tearDown.
        System.setProperty("server.url", server.url());
        Accounts.login("student01", "pass1234");
        // Runs the work the login posted to the main looper before the course is marked paid.
        shadowOf(Looper.getMainLooper()).idle();
        // Course 31 is the course every class page in these tests opens, because playFromClassPage
        // passes "31".
        server.markPaid("student01", "course:31");
    }

    @After
    public void tearDown() {
        // Closing the players stops their threads before the next test's server starts.
        for (ActivityController<?> controller : controllers.values()) {
            // The course-tab test destroys its first player itself, so already destroyed
            // activities are skipped and each controller reaches destroy only once.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        System.clearProperty("server.url");
        server.stop();
        // ARouter honours destroy only in debug mode, so openDebug comes first; the reset lets the
        // next test's application initialise routing again.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void playsAVideoFromItsClassPageUntilThePositionAdvances() {
        FullScreenVideoActivity player = playFromClassPage("脉搏的观察");
        TextView position = player.findViewById(R.id.tv_current_time);
        // The clock starts at "00:00", so any other non-empty text means playback has advanced.
        waitFor("the position to advance", () -> !"00:00".equals(position.getText().toString())
                && position.getText().length() > 0);
        assertEquals("10:00", ((TextView) player.findViewById(R.id.tv_duration)).getText().toString());
        // Both the play-url lookup and the video's playlist must have been fetched from the
        // server.
        assertTrue(server.requests().contains("GET union.bokecc.com/api/mobile"));
        assertTrue(server.requests().contains("GET media.bokecc.example/vod/v3112/20.m3u8"));
    }

    @Test
    public void pausesResumesSeeksAndPlaysFaster() {
        FullScreenVideoActivity player = playFromClassPage("脉搏的观察");
        CVPlayButton play = player.findViewById(R.id.ib_play);
        // While playing, the button offers PAUSE; after a tap it offers START.
        waitFor("playback", () -> play.getClickAction() == CVPlayButton.ClickAction.PAUSE);
        play.performClick();
        waitFor("the pause", () -> play.getClickAction() == CVPlayButton.ClickAction.START);
        // Settling before reading the position lets the state store catch up, so the paused value
        // is final.
        settle();
        long paused = player.playerManager.currentItem().getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        // Five seconds of looper time while paused must leave the position unchanged.
        assertEquals(paused, player.playerManager.currentItem().getCurrentPosition());
        play.performClick();
        waitFor("the resume", () -> play.getClickAction() == CVPlayButton.ClickAction.PAUSE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        // After resuming, five seconds must add at least 4000 ms; the missing 1000 ms leaves room
        // for the resume to take effect.
        assertTrue(player.playerManager.currentItem().getCurrentPosition() >= paused + 4000);

        SeekBar bar = player.findViewById(R.id.seek_bar);
        SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
        // The listener is driven by hand the way a drag would drive it. Progress 50 is expected to
        // land halfway through the 10:00 video, at 300000 ms, and the clock to show 05:0x.
        seek.onStartTrackingTouch(bar);
        bar.setProgress(50);
        seek.onStopTrackingTouch(bar);
        waitFor("the seek", () -> player.playerManager.currentItem().getCurrentPosition() >= 300_000);
        waitFor("the seek to show", () -> ((TextView) player.findViewById(R.id.tv_current_time)).getText().toString().startsWith("05:0"));

        player.findViewById(R.id.tv_change_speed).performClick();
        idle();
        // The speed rows exist only after openPopupList has laid them out; the loop taps the row
        // whose title reads "2.0x".
        RecyclerView speeds = openPopupList(player);
        for (int i = 0; i < speeds.getChildCount(); i++) {
            TextView item = speeds.getChildAt(i).findViewById(R.id.cc_tv_video_title);
            if ("2.0x".contentEquals(item.getText())) speeds.getChildAt(i).performClick();
        }
        settle();
        long before = player.playerManager.currentItem().getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        settle();
        long advanced = player.playerManager.currentItem().getCurrentPosition() - before;
        // At 2.0x, ten seconds of looper time plus the one second settle adds give 11 × 2000 =
        // about 22000 ms; the window from 19000 to 23500 allows for step rounding.
        assertTrue("advanced " + advanced, advanced >= 19_000 && advanced <= 23_500);
    }

    @Test
    public void switchesDefinitionThenMovesToTheNextVideo() {
        FullScreenVideoActivity player = playFromClassPage("脉搏的观察");
        waitFor("playback", () -> player.playerManager.currentItem().getCurrentPosition() > 0);
        player.findViewById(R.id.tv_video_definition).performClick();
        idle();
        // Picks the second row of the definition popup, which is expected to request v3112's "10"
        // playlist.
        openPopupList(player).getChildAt(1).performClick();
        waitFor("the other definition", () -> server.requests().contains("GET media.bokecc.example/vod/v3112/10.m3u8"));

        // The next video must load in the definition just chosen, so its request is for v3121's
        // "10" playlist.
        player.findViewById(R.id.ib_next).performClick();
        TextView title = player.findViewById(R.id.tv_video_title);
        waitFor("the next video in the chosen definition", () -> "口服给药".contentEquals(title.getText())
                && server.requests().contains("GET media.bokecc.example/vod/v3121/10.m3u8")
                && player.playerManager.currentItem().getCurrentPosition() > 0);
    }

    @Test
    public void theCourseTabContinuesTheLastVideoWhereItStopped() {
        FullScreenVideoActivity first = playFromClassPage("脉搏的观察");
        waitFor("playback", () -> first.playerManager.currentItem().getCurrentPosition() > 0);
        // Twenty seconds of playback give a recorded position that the resumed player must reach.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        long watched = first.playerManager.currentItem().getCurrentPosition();
        // Destroying the player here is what saves the position that the course tab later
        // continues from.
        controllers.get(first).pause().stop().destroy();

        // MainActivity is built directly, not through launch, so it is not in controllers and
        // tearDown leaves it alone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taps the second tab in the tab layout's first child container.
        CommonTabLayout tabs = find(main.getWindow().getDecorView(), CommonTabLayout.class);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        waitFor("the last video", () -> {
            TextView title = main.findViewById(R.id.tv_record_title);
            return title != null && title.isShown() && "脉搏的观察".contentEquals(title.getText());
        });
        ((View) main.findViewById(R.id.tv_record_title).getParent()).findViewById(R.id.tv_continue).performClick();
        // The continue control sits beside the record title in the same parent. The tap must start
        // an activity, which launch then checks is VideoClassActivity.
        waitFor("the class page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FullScreenVideoActivity player = playFrom(launch(VideoClassActivity.class), "脉搏的观察");
        waitFor("playback", () -> player.playerManager.currentItem().getCurrentPosition() > 0);
        // The resumed video must start at or after the position watched before the first player
        // was destroyed.
        assertTrue(player.playerManager.currentItem().getCurrentPosition() >= watched);
    }

    @Test
    public void trialStopsAtItsLimitAndOffersBuyOrReplay() {
        FullScreenVideoActivity player = playFromClassPage("体温的观察");
        TextView position = player.findViewById(R.id.tv_current_time);
        waitFor("playback", () -> player.playerManager.currentItem().getCurrentPosition() > 0);
        // Runs 330 one-second steps, each with a real sleep, to carry playback past TRIAL_MILLIS.
        for (int second = 0; second < 330; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            sleep();
        }
        idle();
        long stoppedAt = player.playerManager.currentItem().getCurrentPosition();
        // Playback must stop within 5 seconds after the trial limit.
        assertTrue(stoppedAt >= VideoClassActivity.TRIAL_MILLIS && stoppedAt < VideoClassActivity.TRIAL_MILLIS + 5000);
        assertTrue(texts(player.playerView.getFunctionLayout()).containsAll(List.of("购买", "重播")));
        String shown = position.getText().toString();
        // Thirty more seconds must leave the clock unchanged, which shows that playback really
        // halted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(shown, position.getText().toString());
    }

    @Test
    public void playsALiveClassReplay() {
        // Starts the replay through the app's page navigator instead of a class page; launch then
        // picks up the FullScreenVideoActivity it started.
        AppComponent.obtain(RuntimeEnvironment.getApplication()).getPageNavigator().startBokeccLiveReplay(
                RuntimeEnvironment.getApplication(), "内科护理回放", new ArrayList<>(List.of(Pair.create("D4E5F6A1B2C3", "r5041"))));
        FullScreenVideoActivity player = launch(FullScreenVideoActivity.class);
        waitFor("the replay to play", () -> player.playerManager.currentItem().getCurrentPosition() > 0);
        assertTrue(server.requests().contains("GET union.bokecc.com/api/live/record"));
    }

    @Test
    public void aVideoWithoutRightsCannotPlay() {
        ArrayList<VideoPlayInfo> list = new ArrayList<>(Collections.singletonList(
                new VideoPlayInfo("v3121", "tv3121", "口服给药", -1)));
        FullScreenVideoActivity.start(RuntimeEnvironment.getApplication(), list, 0, "31", new ArrayList<>(List.of("312")));
        FullScreenVideoActivity player = launch(FullScreenVideoActivity.class);
        waitFor("the refusal", () -> texts(player.playerView.getFunctionLayout()).contains("无权限播放，需购买"));
        // The refusal must come before any request to the video service hosts checked in the other
        // tests.
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("bokecc")));
    }

    @Test
    public void aTapOnTheAutoPlayNextSwitchIsKept() {
        FullScreenVideoActivity player = playFromClassPage("脉搏的观察");
        waitFor("playback", () -> player.playerManager.currentItem().getCurrentPosition() > 0);
        SwitchCompat autoNext = openSettings(player).findViewById(R.id.switch_next_auto_play);
        assertTrue(autoNext.isChecked());
        autoNext.performClick();
        // The switch is read from a freshly reopened popup, so the tap must have been stored
        // rather than only drawn.
        assertFalse(((SwitchCompat) reopenSettings(player).findViewById(R.id.switch_next_auto_play)).isChecked());
    }

    @Test
    public void theSubtitleSwitchHidesAndShowsTheSubtitlesOnly() {
        FullScreenVideoActivity player = playFromClassPage("脉搏的观察");
        TextView subtitle = player.findViewById(R.id.tv_subtitle);
        waitFor("the first subtitle", () -> subtitle.isShown() && "脉搏的观察".contentEquals(subtitle.getText()));
        openSettings(player).findViewById(R.id.switch_subtitle_change).performClick();
        idle();
        // Passes when the subtitle view is hidden or blank, either of which counts as not shown.
        assertFalse(subtitle.isShown() && subtitle.getText().length() > 0);
        View settings = reopenSettings(player);
        assertFalse(((SwitchCompat) settings.findViewById(R.id.switch_subtitle_change)).isChecked());
        // Turning subtitles off must not change the auto-play-next setting.
        assertTrue(((SwitchCompat) settings.findViewById(R.id.switch_next_auto_play)).isChecked());
        // One more second of playback must not bring a subtitle back while the switch is off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertFalse(subtitle.isShown() && subtitle.getText().length() > 0);

        settings.findViewById(R.id.switch_subtitle_change).performClick();
        // Switching back on must show the cue that is current now, not the first one.
        waitFor("the next subtitle", () -> subtitle.isShown() && "正常成人脉率每分钟60～100次".contentEquals(subtitle.getText()));
    }

    /** The player's ⋮ settings popup, opened. */
    private static View openSettings(FullScreenVideoActivity player) {
        player.findViewById(R.id.ib_setting).performClick();
        idle();
        // The popup is taken from the top of the player view's back-press callback stack, which
        // must hold a PopupBackPressCallback at that moment, or the cast fails.
        return ((PopupBackPressCallback) player.playerView.getOnBackPressCallBackList().peek()).popup.getContentView();
    }

    /** A tap on the open popup's blank part closes it; then the popup is opened again. */
    private static View reopenSettings(FullScreenVideoActivity player) {
        ((PopupBackPressCallback) player.playerView.getOnBackPressCallBackList().peek()).popup.getContentView().performClick();
        // Lets the close run before the popup is opened again.
        idle();
        return openSettings(player);
    }

    private FullScreenVideoActivity playFromClassPage(String title) {
        // The "31"/"311" class page is expected to list the 3 videos that playFrom waits for.
        VideoClassActivity.start(RuntimeEnvironment.getApplication(), "31", "311");
        return playFrom(launch(VideoClassActivity.class), title);
    }

    private FullScreenVideoActivity playFrom(VideoClassActivity page, String title) {
        ListView list = page.findViewById(R.id.lv_class_videos);
        // The message object's toString is built only when waitFor times out, so a failure shows
        // the request log and adapter count at that moment.
        waitFor(new Object() {
            @Override
            public String toString() {
                return "the class videos " + server.requests() + " " + (list.getAdapter() == null ? "no adapter" : list.getAdapter().getCount());
            }
        }, () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row whose text ends with the title is tapped.
            if (list.getAdapter().getItem(i).toString().endsWith(title)) {
                list.performItemClick(null, i, i);
            }
        }
        FullScreenVideoActivity player = launch(FullScreenVideoActivity.class);
        // A null playerView means the activity's setup did not build its player.
        assertNotEquals(null, player.playerView);
        return player;
    }

    /**
     * Keyed by the activity, so a test can fetch the controller of an activity it holds, and
     * tearDown can destroy every activity launched here.
     */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    private <T extends Activity> T launch(Class<T> type) {
        // getNextStartedActivity consumes the oldest unconsumed start, so each started activity is
        // launched at most once. If the app started nothing, the intent is null and the test fails
        // on the next line.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() carries the activity through create, start, resume and visible, as a real launch
        // does.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The rows of the popup the player shows (speeds, definitions), laid out. */
    private static RecyclerView openPopupList(FullScreenVideoActivity player) {
        RecyclerView rows = ((PopupBackPressCallback) player.playerView.getOnBackPressCallBackList().peek()).popup
                .getContentView().findViewById(R.id.recycler_view);
        // The popup is never laid out by a window here, so it is measured and laid out by hand at
        // 400×1000. Without this the RecyclerView creates no child rows and getChildCount returns
        // 0.
        rows.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 400, 1000);
        return rows;
    }

    /**
     * Collects visible text depth-first in child order. isShown also checks the ancestors, so text
     * inside a hidden group is left out.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void idle() {
        // 50 ms of main-looper time per call; 20 calls make the one second settle refers to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets the state store's thread catch up with the main looper (one second of player time). */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            idle();
            // The real sleep is what lets other threads run, since idling advances only the main
            // looper.
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(3);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting it go on with less waiting.
            throw new AssertionError(e);
        }
    }

    private static void waitFor(Object what, BooleanSupplier condition) {
        // The deadline is in real time. Each round advances the looper 50 ms and sleeps at least 3
        // ms, so 10 s allows at most about 3300 rounds, roughly 165 s of player time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The latest toast is added because the app often reports failures through a
                // toast.
                fail("timed out waiting for " + what + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            idle();
            sleep();
        }
    }
}
