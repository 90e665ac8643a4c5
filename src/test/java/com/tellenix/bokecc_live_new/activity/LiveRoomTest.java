/*
 * Drives the live room end to end under Robolectric against a StandInServer started for each test,
 * whose address setUp publishes as the server.url system property. Most tests reach LiveActivity
 * through enterFromLiveTab, which logs in, taps the on-air row of the live tab and builds the room
 * from the intent the main screen started. Others build the intent themselves to pick the room id
 * or end time. roomController is the state the tests share with tearDown, which closes a room a
 * test left open. Results are read from the server's records (attendance, chat, ratings) and from
 * the views: the chat list adapter, and a shadow canvas for danmu. Work that runs off the main
 * looper is polled with waitFor rather than asserted at once.
 */
package com.tellenix.bokecc_live_new.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.tellenix.hulixuehushi.testing.MainLooper.idle;
import static com.tellenix.hulixuehushi.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.bokecc_live_new.R;
import com.tellenix.hulixuehushi.MainActivity;
import com.tellenix.hulixuehushi.testing.Accounts;
import com.tellenix.hulixuehushi.testing.HomeScreen;
import com.tellenix.hulixuehushi.testing.ButterKnifeClicks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/** The CC live room, entered from the live tab by a user allowed to watch, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * Room id put in the intent by the tests that build it themselves, and the key for the
     * server's chat record; refusedLoginLeavesTheRoom passes a different id instead.
     */
    private static final String ROOM = "A1B2C3D4E5F6";
    private StandInServer server;
    /**
     * Set by enterFromLiveTab or by tests that build the room directly, so tearDown can close
     * whichever room is still open; it stays null if a test built none.
     */
    private ActivityController<LiveActivity> roomController;

    @Before
    public void setUp() {
        ButterKnifeClicks.rearm();
        server = StandInServer.start();
        // Published before any activity is built, since every test builds its activities only
        // after setUp has run.
        System.setProperty("server.url", server.url());
    }

    @After
    public void tearDown() {
        // Leaving the room stops its chat polling, which would otherwise go on against later tests' servers.
        if (roomController != null && !roomController.get().isDestroyed()) roomController.pause().stop().destroy();
        // The property is cleared before the server stops, so nothing between tests still names a
        // stopped server's address.
        System.clearProperty("server.url");
        server.stop();
        // ARouter allows destroy only in debug mode, so openDebug must come first; destroying its
        // process-wide instance lets the next test start the router afresh.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void liveTabEntersTheRoomShowingTitleAndTeacher() throws Exception {
        LiveActivity room = enterFromLiveTab();

        View top = room.findViewById(R.id.rl_top_layout);
        assertEquals("护理学基础直播精讲", ((TextView) top.findViewById(R.id.tv_live_title)).getText().toString());
        assertEquals("张老师", ((TextView) top.findViewById(R.id.tv_teacher_name)).getText().toString());
        // The greeting comes in through the room's chat after entry, so it is polled for rather
        // than checked at once.
        waitFor("the teacher's greeting", () -> chat(room).contains("张老师: 同学们好，今天讲生命体征的观察"));
        // Exactly one attendance record for student01 and live 501, so entering once counts once.
        waitFor("the attendance record", () -> server.enterTimesOf("student01", "501") == 1);
    }

    @Test
    public void streamPlaysAndControlsSwitchLinePptAndVideo() throws Exception {
        LiveActivity room = enterFromLiveTab();
        TextureView video = room.findViewById(R.id.textureview);
        // Robolectric makes no real surface, so the listener is called by hand with a 640x360
        // texture; the wait below depends on this call to let the stream play.
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        waitFor("the stream", () -> room.player.isPlaying());
        assertEquals(View.GONE, room.findViewById(R.id.rl_loading).getVisibility());

        View top = room.findViewById(R.id.rl_top_layout);
        // Clicking the video area shows the controls bar that holds the line, document and video
        // toggles clicked next.
        room.findViewById(R.id.live_play).performClick();
        assertEquals(View.VISIBLE, top.findViewById(R.id.ll_live_controls).getVisibility());
        top.findViewById(R.id.tv_line).performClick();
        top.findViewById(R.id.tv_line_2).performClick();
        assertEquals("切换到线路2", ShadowToast.getTextOfLatestToast());
        assertEquals("线路2", ((TextView) top.findViewById(R.id.tv_line)).getText().toString());

        top.findViewById(R.id.tv_toggle_doc).performClick();
        assertEquals("PPT已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, room.findViewById(R.id.play_doc_view).getVisibility());
        top.findViewById(R.id.tv_toggle_video).performClick();
        assertEquals("视频画面已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, video.getVisibility());
    }

    @Test
    public void chatMessageGoesToTheRoomAndShows() throws Exception {
        LiveActivity room = enterFromLiveTab();

        ((EditText) room.findViewById(R.id.et_chat_input)).setText("老师好，我是新同学");
        room.findViewById(R.id.btn_chat_send).performClick();

        // The sent text comes back prefixed with the viewer's nickname and ": ", the same form the
        // greeting takes.
        waitFor("the message back in the chat", () -> chat(room).contains("小林: 老师好，我是新同学"));
        assertTrue(server.chatOf(ROOM).contains("老师好，我是新同学"));
        // The input is emptied once the message has gone out.
        assertEquals("", ((EditText) room.findViewById(R.id.et_chat_input)).getText().toString());
    }

    @Test
    public void ratingIsStoredOnTheServer() throws Exception {
        LiveActivity room = enterFromLiveTab();

        room.findViewById(R.id.live_eva_image).performClick();
        // Running the main looper lets the rating dialog actually show before it is read.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        assertEquals("满意", choices.getAdapter().getItem(0).toString());
        // Choosing item 0 stores rating 1 for student01 and live 501, as the next wait checks.
        choices.performItemClick(null, 0, 0);

        waitFor("the rating on the server", () -> Integer.valueOf(1).equals(server.evaluationOf("student01", "501")));
        waitFor("the toast", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful rating the entry is hidden, so the same user cannot rate twice from
        // this room.
        assertEquals(View.GONE, room.findViewById(R.id.live_eva_image).getVisibility());
    }

    @Test
    public void ratingAlreadyOnTheServerHidesTheEvaluateEntry() throws Exception {
        // Rating 3 is posted straight to the server before entry, so the room meets an existing
        // rating when it loads.
        HttpURLConnection rate = (HttpURLConnection) new URL(server.url()
                + "/mobile.quizhub.example/live/evaluate.do?username=student01&liveId=501&evaluate=3").openConnection();
        rate.setRequestMethod("POST");
        assertEquals(200, rate.getResponseCode());

        LiveActivity room = enterFromLiveTab();
        // Polled, because the room learns of the rating from the server only after it opens.
        waitFor("the evaluate entry to go", () -> room.findViewById(R.id.live_eva_image).getVisibility() == View.GONE);
    }

    @Test
    public void backAsksAndLeavesOnConfirm() throws Exception {
        LiveActivity room = enterFromLiveTab();

        room.onBackPressed();
        idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出直播间吗？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button only closes the question: the room must keep running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertFalse(room.isFinishing());

        room.onBackPressed();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(room.isFinishing());
    }

    @Test
    public void landscapeFillsTheScreenShowsChatAsDanmuAndBackTurnsUpright() throws Exception {
        LiveActivity room = enterFromLiveTab();
        RuntimeEnvironment.setQualifiers("+land");
        // setQualifiers changes the configuration and configurationChange delivers it to the
        // running room; the test keeps using the same room object afterwards.
        roomController.configurationChange();
        idle();

        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_landscape_layout).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.rl_portair_layout).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.rl_chat_layout).getVisibility());
        View video = room.findViewById(R.id.video_view_container);
        // In landscape the video container is as tall as the whole content area.
        assertEquals(room.findViewById(android.R.id.content).getHeight(), video.getHeight());
        assertEquals(View.VISIBLE, room.findViewById(R.id.view_danmu).getVisibility());
        // Another viewer's message is posted directly to the server, so it can reach the room only
        // through the room's own chat fetching.
        HttpURLConnection send = (HttpURLConnection) new URL(server.url() + "/live.bokecc.example/room/chat/send?roomid="
                + ROOM + "&viewername=" + URLEncoder.encode("小王", "UTF-8")
                + "&msg=" + URLEncoder.encode("讲得很清楚", "UTF-8")).openConnection();
        send.setRequestMethod("POST");
        assertEquals(200, send.getResponseCode());
        // Danmu text is "name:message" with no space, unlike the chat list's "name: message".
        waitFor("the message as danmu", () -> danmu(room).contains("小王:讲得很清楚"));

        // The latest dialog is kept so the check below can prove back opened no new one.
        Dialog before = ShadowDialog.getLatestDialog();
        room.onBackPressed();
        idle();
        // Back in landscape only requests portrait and does not ask to leave.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
        assertSame("no leave question", before, ShadowDialog.getLatestDialog());
        // Robolectric does not rotate on request, so the test applies the portrait qualifiers
        // itself.
        RuntimeEnvironment.setQualifiers("+port");
        roomController.configurationChange();
        idle();
        assertEquals(View.GONE, room.findViewById(R.id.rl_landscape_layout).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_chat_layout).getVisibility());
        // Upright, the video box is 16:9: a width of 320 gives a height of 320 * 9 / 16 = 180,
        // using integer division.
        assertEquals(video.getWidth() * 9 / 16, video.getHeight());
    }

    @Test
    public void pausingTheRoomStopsTheStreamAndResumingRestartsIt() throws Exception {
        LiveActivity room = enterFromLiveTab();
        TextureView video = room.findViewById(R.id.textureview);
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        waitFor("the stream", () -> room.player.isPlaying());

        roomController.pause();
        idle();
        // Checked right after the looper runs, because pausing stops the player on the main
        // thread.
        assertFalse(room.player.isPlaying());
        roomController.resume();
        // Resuming restarts playback asynchronously, so it is polled for.
        waitFor("the stream again", () -> room.player.isPlaying());
    }

    @Test
    public void ratingIsAskedForHalfAnHourBeforeTheEnd() throws Exception {
        Accounts.login("student01", "pass1234");
        // The end time is 30 minutes and 3 seconds from now, so the half-hour mark falls about 3
        // seconds after setup, which the wait below sits out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("cc_id", "cc").putExtra("room_id", ROOM).putExtra("password", "123456")
                .putExtra("username", "student01").putExtra("nick_name", "小林")
                .putExtra("everstar_live_id", "501").putExtra("productType", "hs")
                .putExtra("live_end_time", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30) + 3_000);
        // Built directly instead of through the live tab so the test can choose live_end_time.
        roomController = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        waitFor("the rating prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("满意", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0).toString());
    }

    @Test
    public void refusedLoginLeavesTheRoom() {
        // The server refuses the login for NO_SUCH_ROOM, which is what sends the room to close.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("cc_id", "cc").putExtra("room_id", "NO_SUCH_ROOM").putExtra("password", "123456")
                .putExtra("username", "student01").putExtra("nick_name", "小林")
                .putExtra("everstar_live_id", "501").putExtra("productType", "hs");
        roomController = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        LiveActivity room = roomController.get();

        // Closing follows the server's refusal, so it is polled for before the toast is read.
        waitFor("the room to close", room::isFinishing);
        assertEquals("进入直播间失败", ShadowToast.getTextOfLatestToast());
    }

    /** As student01, taps the class that is on air in the live tab and opens the room the tab asks for. */
    private LiveActivity enterFromLiveTab() throws Exception {
        Accounts.login("student01", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) HomeScreen.tabs(main).getChildAt(0)).getChildAt(2).performClick();
        View page = main.findViewById(com.sytatia.xingtiku.R.id.sh_container);
        // The live list loads from the server, so the row is polled for before it is clicked.
        waitFor("the live list", () -> rowWithText(page, "护理学基础直播精讲") != null);

        rowWithText(page, "护理学基础直播精讲").performClick();
        waitFor("the live room to start", () -> shadowOf(main).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the main screen's queue, which is why the
        // wait above only peeks.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), started.getComponent().getClassName());

        // Built from the intent that was actually started, so the room gets exactly the extras the
        // live tab supplied.
        roomController = Robolectric.buildActivity(LiveActivity.class, started).setup();
        LiveActivity room = roomController.get();
        // The room counts as entered once its view manager exists and its title has been filled in
        // from the room data.
        waitFor("the room's title", () -> room.portaitViewManager != null && ((TextView) room
                .findViewById(R.id.rl_top_layout).findViewById(R.id.tv_live_title)).getText().length() > 0);
        return room;
    }

    private static List<String> chat(LiveActivity room) {
        // Lines come from the adapter, not from visible rows, so messages scrolled out of view
        // still count.
        ListView list = room.findViewById(R.id.lv_chat);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            lines.add(list.getAdapter().getItem(i).toString());
        }
        return lines;
    }

    /** The texts the danmu view draws now. */
    private static List<String> danmu(LiveActivity room) {
        // Robolectric's shadow canvas records each drawText call, so drawing the danmu view onto a
        // bare canvas yields its texts in draw order.
        Canvas canvas = new Canvas();
        room.findViewById(R.id.view_danmu).draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /**
     * Depth-first search for the first shown TextView whose text equals text, then climbs to the
     * view directly under its nearest RecyclerView parent: the row to click. It returns null when
     * no shown TextView matches.
     */
    private static View rowWithText(View view, String text) {
        // isShown skips matching text in hidden views, so only a row the user could tap is found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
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

}
