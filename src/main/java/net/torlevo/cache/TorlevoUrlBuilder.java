/*
 * Static helper that builds a signed video-info URL from a video ID, user ID and secret.
 * Parameters are signed in sorted key order with the secret appended. ptime is the current time in
 * milliseconds, so calls made at different times give different URLs.
 */
package net.torlevo.cache;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public class TorlevoUrlBuilder {
    public static String buildUrl(String videoId, String userId, String secret) {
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
        sb.append("sign=").append(Sha1Util.sha1Hex(joinParams(paramMap, secret)));
        return sb.toString();
    }

    /**
     * TreeMap iteration is sorted, giving "format=json&ptime=...&vid=..." and then the secret with
     * no separator; an empty map leaves only the secret.
     */
    private static String joinParams(TreeMap<String, String> map, String secret) {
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
}
