/*
 * Fetches the replay description for a room and record id, keeps the raw body in a disk cache
 * keyed by both ids, and parses it into a video id, slide pages and chat lines. A cached body
 * skips the network entirely. A parse or I/O failure removes the cache entry and throws
 * PlayUrlException with code 10, so the next call fetches again. Pages and chats keep the order of
 * their arrays in the reply.
 */
package media.source.liverecord;

import net.fenrador.vod.PlayUrlException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import video.player.DiskCache;
import video.player.HttpUtil;

/**
 * Loads the information of a live-class replay from CC: the id of its recorded video (played as a
 * CC VOD), its slides and its chat. The answer is cached for a day.
 */
public class LiveRecordLoader {
    public static final String API_URL = "https://union.bokecc.com/api/live/record";
    private final String userId;
    private final OkHttpClient httpClient;
    private final DiskCache cache;

    public LiveRecordLoader(String userId, OkHttpClient httpClient, File cacheDir) {
        this.userId = userId;
        this.httpClient = httpClient;
        this.cache = new DiskCache(cacheDir, TimeUnit.DAYS.toMillis(1), 20, 1000);
    }

    public LiveRecord load(String roomId, String recordId) throws PlayUrlException {
        // The key joins both ids with an underscore; for example, room "r1" and record "7" give
        // "r1_7".
        String key = roomId + "_" + recordId;
        try {
            String body = cache.get(key);
            if (body == null) {
                // The body is cached before it is parsed, so a reply that fails to parse is stored
                // only until the JSONException branch removes it.
                body = HttpUtil.get(httpClient, API_URL + "?userid=" + userId + "&roomid=" + roomId + "&recordid=" + recordId);
                cache.put(key, body);
            }
            return new LiveRecord(new JSONObject(body));
        } catch (JSONException e) {
            cache.remove(key);
            throw new PlayUrlException(10, "解析参数错误", e);
        } catch (IOException e) {
            cache.remove(key);
            throw new PlayUrlException(10, "网络异常", e);
        }
    }

    public static final class Page {
        public final long time;
        public final String url;

        Page(long time, String url) {
            this.time = time;
            this.url = url;
        }
    }

    public static final class LiveRecord {
        public final String videoId;
        public final List<Page> pages = new ArrayList<>();
        public final List<DocItem> chats = new ArrayList<>();

        LiveRecord(JSONObject json) throws JSONException {
            // videoId is required; if it is missing, getString throws and the whole load fails.
            videoId = json.getString("videoId");
            JSONArray pageArray = json.optJSONArray("pages");
            // A missing pages or chats array leaves that list empty. Each page needs both time and
            // url, and one missing field fails the entire load.
            for (int i = 0; pageArray != null && i < pageArray.length(); i++) {
                JSONObject p = pageArray.getJSONObject(i);
                pages.add(new Page(p.getLong("time"), p.getString("url")));
            }
            JSONArray chatArray = json.optJSONArray("chats");
            for (int i = 0; chatArray != null && i < chatArray.length(); i++) {
                JSONObject c = chatArray.getJSONObject(i);
                // Only time is required for a chat line; role, name and content fall back to empty
                // strings through optString.
                chats.add(new DocItem(c.getLong("time"), c.optString("userRole"), c.optString("userName"), c.optString("content")));
            }
        }
    }
}
