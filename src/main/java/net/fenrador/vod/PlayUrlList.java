/*
 * Parses an API response into play URLs tagged with quality values and keeps them sorted from
 * highest quality to lowest. The constructor picks the JSON layout by the type string. getUrl and
 * getFirstUrl then choose entries by position in the sorted list.
 */
package net.fenrador.vod;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayUrlList {
    public static final String BOKECC_SOURCE = "bokecc";
    public static final String TORLEVO_SOURCE = "torlevo";

    public static class PlayUrl implements Comparable<PlayUrl>{
        public final int quality;
        public final String url;

        public PlayUrl(int quality, String url) {
            this.quality = quality;
            this.url = url;
        }

        @Override
        public int compareTo(PlayUrl o) {
            // Orders higher quality first: comparing 10 with 20 gives -(10 - 20) = 10, so 20 sorts
            // ahead.
            return -(this.quality - o.quality);
        }
    }

    private final List<PlayUrl> urls = new ArrayList<>();

    public PlayUrlList(String source, String type) throws JSONException {

        // An unknown type leaves the list empty, and both getters then throw
        // IndexOutOfBoundsException.
        if (type.equals(BOKECC_SOURCE)) {
            JSONObject jsonObject = new JSONObject(source);
            JSONArray jsonArray = jsonObject.getJSONObject("video").getJSONArray("copy");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                // quality is stored as a string; a non-numeric value throws NumberFormatException
                // rather than JSONException.
                int quality = Integer.parseInt(item.getString("quality"));
                String url = item.getString("playurl");
                urls.add(new PlayUrl(quality, url));
            }
        } else if (type.equals(TORLEVO_SOURCE)) {
            JSONObject jsonObject = new JSONObject(source);
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i=0; i<data.length(); i++) {
                JSONObject jsonObject1 = data.getJSONObject(i);
                // optString returns an empty string for a missing key, so the quality 10 entry is
                // added even when mp4_1 is absent, while the quality 20 entry is added only when
                // mp4_2 is non-empty.
                String urlHd = jsonObject1.optString("mp4_1");
                String urlSd = jsonObject1.optString("mp4_2");
                urls.add(new PlayUrl(10, urlHd));
                if (!TextUtils.isEmpty(urlSd)) {
                    urls.add(new PlayUrl(20, urlSd));
                }

            }
        }
        // The sort is stable, so equal qualities keep response order; a data item with both URLs
        // ends up as [20: mp4_2, 10: mp4_1].
        Collections.sort(urls);
    }

    public String getFirstUrl() {
        return urls.get(0).url;
    }

    /**
     * The argument is an index into the sorted list, not a quality value: with [20, 10], 0 gives
     * the quality 20 URL, 1 the quality 10 URL, and 5 or -1 fall back to index 0.
     */
    public String getUrl(int quality) {
        PlayUrl first;
        if (quality < 0 || quality >= urls.size()) {
            first = urls.get(0);
        } else {
            first = urls.get(quality);
        }
        return first.url;
    }

    @Override
    public String toString() {
        return "PlayUrlList{" +
                "playUrls=" + urls +
                '}';
    }

}
