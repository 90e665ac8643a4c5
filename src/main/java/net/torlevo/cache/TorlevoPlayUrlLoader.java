/*
 * Resolves a video ID to a PlayUrlList. load returns the cached JSON when present; otherwise
 * requestPlayInfo signs a fresh URL, fetches it, and accepts the body only when its code field is
 * 200. Any failure removes the video's cache entry before the exception leaves load. URL signing
 * matches TorlevoUrlBuilder, with the secret and user ID held as fields.
 */
package net.torlevo.cache;

import androidx.annotation.NonNull;

import video.player.DiskCache;
import video.player.HttpUtil;

import net.fenrador.vod.PlayUrlException;
import net.fenrador.vod.PlayUrlList;
import net.fenrador.vod.PlayUrlLoader;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads Torlevo video info and caches the raw JSON body on disk, keyed by video ID, for CACHE_MILLIS
 * (5 days).
 */
public class TorlevoPlayUrlLoader implements PlayUrlLoader {

    private final DiskCache cache;
    private static final String TAG = "TorlevoVodPlayUrlLoader";
    public static final long CACHE_MILLIS = TimeUnit.DAYS.toMillis(5);
    private final OkHttpClient httpClient;
    private final String secret;
    private final String userId;

    public TorlevoPlayUrlLoader(OkHttpClient httpClient, File cacheDir, String secret, String userId) {
        this.secret = secret;
        this.userId = userId;
        this.httpClient = httpClient;
        cache = new DiskCache(cacheDir, CACHE_MILLIS, 20, 1000);
    }

    /**
     * Sorted key order, '&' between pairs, and the secret appended with no separator, e.g.
     * "format=json&ptime=1000&vid=v1" followed by the secret.
     */
    private String joinParams(TreeMap<String, String> map) {
        Set<String> keys = map.keySet();
        StringBuilder sb = new StringBuilder();
        Iterator<String> iterator = keys.iterator();
        while(iterator.hasNext()) {
            String key = iterator.next();
            sb.append(key).append("=").append(map.get(key));
            if (iterator.hasNext()) {
                sb.append("&");
            }
        }
        sb.append(secret);
        return sb.toString();
    }
    /**
     * Each call takes a new ptime, so every request gets its own timestamp and signature.
     */
    private String buildUrl(String videoId) {
        String ptime = String.valueOf(System.currentTimeMillis());
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("vid", videoId);
        paramMap.put("ptime", ptime);
        paramMap.put("format", "json");
        String url = "https://api.torlevo.net/v2/video/$userId/get-video-msg".replace("$userId", userId);
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("?");
        sb.append("vid=").append(videoId).append("&");
        sb.append("ptime=").append(ptime).append("&");
        sb.append("format=").append("json").append("&");
        sb.append("sign=").append(Sha1Util.sha1Hex(joinParams(paramMap)));
        return sb.toString();
    }

    @Override
    public PlayUrlList load(@NonNull String videoId) throws PlayUrlException {
        try {
            // A hit skips the network; cached bodies already passed the code check before they
            // were stored.
            String playInfo = cache.get(videoId);
            if (playInfo == null) {
                playInfo = requestPlayInfo(videoId);
                // Stored only after requestPlayInfo has returned, which means after the code
                // check.
                cache.put(videoId, playInfo);
            }
            // Parsed with the layout whose data array holds mp4_1 and mp4_2 entries.
            return new PlayUrlList(playInfo, PlayUrlList.TORLEVO_SOURCE);
        } catch (JSONException e) {
            // Removing the entry also clears a cached body that no longer parses, so the next load
            // fetches it again.
            cache.remove(videoId);
            throw new PlayUrlException(10, "解析参数错误", e);
        } catch (IOException e) {
            cache.remove(videoId);
            throw new PlayUrlException(10, "网络异常", e);
        } catch (Exception e) {
            // Reached by PlayUrlException from the code check and by unchecked errors; the entry
            // is dropped and the same exception is rethrown.
            cache.remove(videoId);
            throw e;
        }
    }

    String requestPlayInfo(String videoId) throws IOException, JSONException, PlayUrlException {
        String requestUrl = buildUrl(videoId);
        String playInfo = HttpUtil.get(httpClient, requestUrl);
        JSONObject jsonObject = new JSONObject(playInfo);
        // A missing or non-numeric code becomes -1, which fails the check below.
        int code = jsonObject.optInt("code", -1);
        if (code != 200) {
            // The response's own code becomes the error code, e.g. a body with code 403 yields
            // PlayUrlException(403, ...).
            throw new PlayUrlException(code, "获取视频信息失败", null);
        }
        return playInfo;
    }
}
