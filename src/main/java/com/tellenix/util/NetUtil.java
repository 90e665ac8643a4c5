package com.tellenix.util;

import android.content.Context;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's one HTTP client. Calls block, so they run on background threads. Bodies fetched with a
 * cache type other than NetOnly are kept and read back by {@link #getString}.
 * <p>
 * When the system property {@code server.url} is set, every request goes to that server with the
 * original host as first path segment: {@code https://mobile.exam-app.example/a/b.do} becomes
 * {@code <server.url>/mobile.exam-app.example/a/b.do}.
 */
public class NetUtil {

    public enum CacheType {
        /** Always from the network; nothing is kept. */
        NetOnly,
        /** From the network; on failure the body kept from an earlier call. */
        NetFirst
    }

    private static volatile NetUtil instance;

    private final OkHttpClient httpClient;
    private final Map<String, String> cache = new ConcurrentHashMap<>();

    private NetUtil() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new ServerUrlInterceptor())
                .build();
    }

    public static NetUtil getInstance() {
        if (instance == null) {
            synchronized (NetUtil.class) {
                if (instance == null) {
                    instance = new NetUtil();
                }
            }
        }
        return instance;
    }

    public static NetUtil getInstance(Context context) {
        return getInstance();
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    /** GET url; returns the body, or null when the server cannot be reached or answers an error. */
    public String request(CacheType cacheType, String url) {
        try {
            String body = execute(new Request.Builder().url(url).build());
            if (cacheType != CacheType.NetOnly) {
                cache.put(url, body);
            }
            return body;
        } catch (IOException e) {
            AppLogger.log("NetUtil", "request failed " + url + ": " + e.getMessage());
            return cacheType == CacheType.NetOnly ? null : cache.get(url);
        }
    }

    public String fetch(CacheType cacheType, String url) {
        return request(cacheType, url);
    }

    /** The body kept for url by an earlier request with this cache type, or null. */
    public String getString(CacheType cacheType, String url) {
        return cacheType == CacheType.NetOnly ? null : cache.get(url);
    }

    /** POST the form to url; returns the body, or null on failure. */
    public String post(String url, FormBody.Builder form) {
        try {
            return execute(new Request.Builder().url(url).post(form.build()).build());
        } catch (IOException e) {
            AppLogger.log("NetUtil", "post failed " + url + ": " + e.getMessage());
            return null;
        }
    }

    private String execute(Request request) throws IOException {
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    /** Sends every request to the server named by the {@code server.url} property, when it is set. */
    static class ServerUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty("server.url");
            if (server == null || server.isEmpty()) {
                return chain.proceed(request);
            }
            HttpUrl original = request.url();
            HttpUrl base = HttpUrl.get(server);
            HttpUrl.Builder target = base.newBuilder().addPathSegment(original.host());
            for (String segment : original.pathSegments()) {
                target.addPathSegment(segment);
            }
            target.encodedQuery(original.encodedQuery());
            return chain.proceed(request.newBuilder().url(target.build()).build());
        }
    }
}
