/*
 * Resolves a video ID to a PlayUrlList by calling the mobile API and parsing its JSON body,
 * keeping the raw body in a disk cache keyed by video ID. load checks the cache first and calls
 * requestPlayInfo only on a miss. requestPlayInfo signs the query through BokeccApi, fetches it,
 * and turns known error values in the body into PlayUrlException. Any failure while loading or
 * parsing removes the cache entry, so a bad cached body is fetched again on the next call.
 */
package net.fenrador.vod;

import androidx.annotation.NonNull;

import video.player.BokeccApi;
import video.player.DiskCache;
import video.player.HttpUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class BokeccPlayUrlLoader implements PlayUrlLoader {

    private static final boolean DEBUG = false;
    public static final String API_URL = "https://union.bokecc.com/api/mobile";
    private static final String TAG = "BokeccVodPlayUrlLoader";
    // 播放地址鉴权有效期, 单位秒
    public static final long AUTH_TIMEOUT_SECONDS = TimeUnit.DAYS.toSeconds(6);
    // 本地缓存有效期, 单位毫秒
    public static final long CACHE_MILLIS = TimeUnit.DAYS.toMillis(5);

    private final BokeccApi bokeccApi;
    private final OkHttpClient httpClient;
    private final DiskCache cache;

    public BokeccPlayUrlLoader(String accountId, String apiKey, OkHttpClient httpClient, File cacheDir) {
        this.httpClient = httpClient;
        bokeccApi = new BokeccApi(accountId, apiKey);
        // The cache lifetime (5 days, 432000000 ms) is one day shorter than the auth timeout sent
        // with each request (6 days, 518400 s).
        cache = new DiskCache(cacheDir, CACHE_MILLIS, 20, 1000);
    }

    /**
     * 加载播放信息地址
     *
     * @param videoId 视频ID
     * @return 视频播放地址列表
     * @throws PlayUrlException 参数解析失败, 网络异常
     */
    @Override
    public PlayUrlList load(@NonNull String videoId) throws PlayUrlException {
        try {
            // A cache hit skips the network entirely; the stored string is the unmodified API
            // response and is parsed again on every call.
            String playInfo = cache.get(videoId);
            if (playInfo == null) {
                playInfo = requestPlayInfo(videoId);
                // Only a body that passed the error checks in requestPlayInfo gets here, because
                // those checks throw before returning.
                cache.put(videoId, playInfo);
            }
            return new PlayUrlList(playInfo, PlayUrlList.BOKECC_SOURCE);
        } catch (JSONException e) {
            // Removing the entry here also clears a cached body that no longer parses, not just a
            // freshly fetched one.
            cache.remove(videoId);
            throw new PlayUrlException(10, "解析参数错误", e);
        } catch (IOException e) {
            cache.remove(videoId);
            throw new PlayUrlException(10, "网络异常", e);
        } catch (Exception e) {
            // Reached by PlayUrlException from requestPlayInfo and by unchecked errors, such as
            // NumberFormatException from a non-numeric quality in PlayUrlList; the entry is
            // dropped and the same exception is rethrown.
            cache.remove(videoId);
            throw e;
        }
    }

    /**
     * 获取视频信息
     *
     * @param videoId 视频ID
     * @return 接口返回的视频信息
     * @throws PlayUrlException 视频状态异常, 视频服务器异常
     * @throws JSONException    参数解析失败
     * @throws IOException      网络异常
     */
    String requestPlayInfo(String videoId) throws PlayUrlException, JSONException, IOException {
        HashMap<String, String> vpArgs = new HashMap<>();
        vpArgs.put("videoid", videoId);
        // hlsflag and httpsflag are sent as "1", and authtimeout as 518400 seconds.
        vpArgs.put("hlsflag", String.valueOf(1));
        vpArgs.put("httpsflag", String.valueOf(1));
        vpArgs.put("authtimeout", String.valueOf(AUTH_TIMEOUT_SECONDS));

        String requestUrl = bokeccApi.buildUrl(API_URL, vpArgs);
        String response = HttpUtil.get(httpClient, requestUrl);
        JSONObject jsonObject = new JSONObject(response);
        // With a null fallback, a body without an error field gives null, which matches none of
        // the branches below, so the body is returned.
        String error = jsonObject.optString("error", null);

        if ("INVALID_REQUEST".equals(error)) {
            // 获取视频状态失败时抛出异常
            String errorMessage = "视频状态异常\n" + requestUrl;
            // The signed request URL goes into the message, so the failing call can be identified.
            throw new PlayUrlException(10, errorMessage, null);
        } else if ("SERVICE_EXPIRED".equals(error)
                || "PERMISSION_DENY".equals(error)
                || "PROCESS_FAIL".equals(error)) {
            // 服务异常
            String errorMessage = "视频服务器异常\n" + requestUrl;
            throw new PlayUrlException(10, errorMessage, null);
        }
        return response;
    }
}
