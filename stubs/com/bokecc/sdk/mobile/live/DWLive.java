// Stand-in for the CC live SDK's room client (com.bokecc.sdk.mobile.live.DWLive). The rooms are held by
// the stand-in server (System property "server.url", host "live.bokecc.example"; unset: that host itself):
// login checks room and password, the room's live state and chat are polled every 2 s on a worker thread,
// and chat sent through it is stored by the server and comes back with the next poll. Video is not
// decoded: when the room is living and a surface is known, the DWLivePlayer is prepared.
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.util.Log;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DWLive {
    private static final String TAG = "DWLive";
    private static final String HOST = "live.bokecc.example";
    private static final DWLive INSTANCE = new DWLive();

    public enum PlayMode { VIDEO, SOUND }

    public enum PlayStatus { PLAYING, PREPARING, ENDED }

    private DWLiveLoginListener loginListener;
    private String userId, roomId, viewerName, password;
    private volatile DWLiveListener listener;
    private volatile DWLivePlayer player;
    private volatile Surface surface;
    private volatile PlayStatus status;
    private PlayMode playMode = PlayMode.VIDEO;
    private int playSource;
    private int lastChatId;
    private ScheduledExecutorService worker;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener loginListener, String userId, String roomId,
                                     String viewerName, String password) {
        this.loginListener = loginListener;
        this.userId = userId;
        this.roomId = roomId;
        this.viewerName = viewerName;
        this.password = password;
    }

    public synchronized void startLogin() {
        onDestroy();
        worker = Executors.newSingleThreadScheduledExecutor();
        final DWLiveLoginListener callback = loginListener;
        worker.execute(() -> {
            try {
                JSONObject answer = request("/room/login", "userid=" + enc(userId) + "&roomid=" + enc(roomId)
                        + "&viewername=" + enc(viewerName) + "&viewertoken=" + enc(password));
                if (!"OK".equals(answer.optString("result"))) {
                    throw new IOException(answer.optString("message", "login refused"));
                }
                lastChatId = 0;
                callback.onLogin(new RoomInfo(answer.getJSONObject("room").optString("name")));
            } catch (Exception e) {
                callback.onException(e);
            }
        });
    }

    /**
     * Context and docView are ignored in this stub, so no slides are ever drawn, while the SDK
     * shows the room's document pages in the DocView.
     */
    public synchronized void setDWLivePlayParams(DWLiveListener listener, Context context, DocView docView,
                                                 DWLivePlayer player) {
        this.listener = listener;
        this.player = player;
        status = null;
        if (worker != null) {
            worker.scheduleWithFixedDelay(this::poll, 0, 2, TimeUnit.SECONDS);
        }
    }

    public void sendPublicChatMsg(final String message) {
        if (worker == null) {
            return;
        }
        worker.execute(() -> {
            try {
                JSONObject answer = request("/room/chat/send", "roomid=" + enc(roomId) + "&viewername="
                        + enc(viewerName) + "&msg=" + enc(message));
                if (!"OK".equals(answer.optString("result"))) {
                    Log.w(TAG, "chat refused: " + answer.optString("message"));
                }
            } catch (Exception e) {
                Log.w(TAG, "chat not sent", e);
            }
            poll();
        });
    }

    /** Starts the stream on the surface when the room is living. */
    public void start(Surface surface) {
        this.surface = surface;
        prepareIfLiving();
    }

    public void stop() {
        surface = null;
        DWLivePlayer p = player;
        if (p != null) {
            p.stop();
        }
    }

    /**
     * The index is only stored for the log line in prepareIfLiving; this stub picks no other
     * stream line, and preparing again only re-fires onPrepared.
     */
    public void changePlaySource(int index) {
        playSource = index;
        prepareIfLiving();
    }

    /**
     * The mode is only stored for that same log line; this stub plays the same way in both modes.
     */
    public void setDefaultPlayMode(PlayMode mode) {
        playMode = mode;
    }

    public synchronized void onDestroy() {
        if (worker != null) {
            worker.shutdownNow();
            worker = null;
        }
        listener = null;
        player = null;
        surface = null;
    }

    private void prepareIfLiving() {
        DWLivePlayer p = player;
        Surface s = surface;
        if (p != null && s != null && status == PlayStatus.PLAYING) {
            Log.i(TAG, "stream of room " + roomId + " on line " + playSource + ", " + playMode);
            p.setSurface(s);
            p.prepareAsync();
        }
    }

    private void poll() {
        DWLiveListener l = listener;
        if (l == null) {
            return;
        }
        try {
            JSONObject answer = request("/room/chat/list?roomid=" + enc(roomId) + "&since=" + lastChatId, null);
            String state = answer.optString("status");
            PlayStatus now = "living".equals(state) ? PlayStatus.PLAYING
                    : "ended".equals(state) ? PlayStatus.ENDED : PlayStatus.PREPARING;
            if (now != status) {
                status = now;
                l.onLiveStatus(now);
                prepareIfLiving();
            }
            JSONArray messages = answer.optJSONArray("messages");
            for (int i = 0; messages != null && i < messages.length(); i++) {
                JSONObject m = messages.getJSONObject(i);
                lastChatId = Math.max(lastChatId, m.optInt("id"));
                l.onPublicChatMessage(new ChatMessage(m.optString("viewername"), m.optString("role"),
                        m.optString("msg")));
            }
        } catch (Exception e) {
            Log.w(TAG, "room poll failed", e);
        }
    }

    /** GET when form is null, else POST of the urlencoded form; the answer is JSON. */
    private static JSONObject request(String path, String form) throws Exception {
        String base = System.getProperty("server.url");
        base = base != null ? base.replaceAll("/+$", "") + "/" + HOST : "https://" + HOST;
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            c.disconnect();
        }
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }
}
