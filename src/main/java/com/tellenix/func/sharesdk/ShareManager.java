/*
 * Shares a titled link to WeChat through ShareSDK and passes the outcome to listeners kept in a
 * map by key. A caller registers a listener under a key, calls share with that key and unregisters
 * it when done. share looks the key up and, if a listener is found, attaches it to the platform
 * before sharing.
 */
package com.tellenix.func.sharesdk;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares a link to WeChat through ShareSDK. A caller that wants the result registers a listener
 * under the share key it then passes to {@link #share}.
 */
public class ShareManager {
    private static ShareManager instance;
    private final Map<String, ShareListener> listeners = new HashMap<>();

    /**
     * The context argument is not used; the single instance is made on the first call.
     */
    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public void registerCallback(String key, ShareListener listener) {
        listeners.put(key, listener);
    }

    public void unregisterCallback(String key) {
        listeners.remove(key);
    }

    public void share(Activity activity, String key, String title, String content, String url,
                      ShareImage image, String imageUrl) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(content);
        params.setUrl(url);
        // A ShareImage, when given, takes precedence over imageUrl.
        params.setImageUrl(image != null ? image.url : imageUrl);
        Platform platform = ShareSDK.getPlatform(activity, "Wechat");
        ShareListener listener = listeners.get(key);
        if (listener != null) {
            platform.setPlatformActionListener(listener);
        }
        platform.share(params);
    }

    public interface ShareListener extends PlatformActionListener {
    }

    public static class ShareImage {
        final String url;

        public ShareImage(String url) {
            this.url = url;
        }
    }
}
