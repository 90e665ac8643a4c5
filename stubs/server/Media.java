/*
 * Stand-in backend, video part: the CC (bokecc) and Torlevo play-info APIs with their signatures
 * checked against the app's accounts, the media they point to (HLS playlists and segments, MP4
 * files, subtitles), and the live-class replay info with its document pages. The course videos are
 * those of data/home.json; accounts, replays and subtitles come from data/media.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

class Media {
    private final JsonObject data;
    /** CC video ids (course videos' torlevoId and replay videos) and Torlevo vids (torlevoId1). */
    private final Set<String> ccVideos = new HashSet<>();
    private final Set<String> torlevoVideos = new HashSet<>();

    Media(StandInServer server, JsonObject home) {
        data = server.load("media.json");
        for (JsonElement c : home.getAsJsonArray("classes")) {
            for (JsonElement chapter : c.getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonElement video : chapter.getAsJsonObject().getAsJsonArray("videos")) {
                    ccVideos.add(Accounts.str(video.getAsJsonObject(), "torlevoId"));
                    torlevoVideos.add(Accounts.str(video.getAsJsonObject(), "torlevoId1"));
                }
            }
        }
        for (JsonElement replay : data.getAsJsonArray("replays")) {
            ccVideos.add(Accounts.str(replay.getAsJsonObject(), "videoId"));
        }
        server.on("union.bokecc.com/api/mobile", this::ccPlayInfo);
        server.on("union.bokecc.com/api/live/record", this::replayInfo);
        server.onPrefix("media.bokecc.example/vod/", this::hls);
        server.onPrefix("media.bokecc.example/srt/", req -> {
            JsonElement srt = data.getAsJsonObject("subtitles").get(req.path.substring("/srt/".length()).replace(".srt", ""));
            return srt == null ? null : new StandInServer.Reply(200, "text/plain; charset=utf-8", srt.getAsString().getBytes(StandardCharsets.UTF_8));
        });
        server.onPrefix("api.torlevo.net/v2/video/", this::torlevoInfo);
        server.onPrefix("media.torlevo.example/", req -> {
            List<String> parts = req.tail("/");
            boolean known = parts.size() == 2 && torlevoVideos.contains(parts.get(0)) && parts.get(1).matches("[12]\\.mp4");
            // The body is all zero bytes, 16384 per configured second. An MP4 file has to be a
            // sequence of boxes, usually starting with ftyp, so a player cannot decode this the
            // way it decodes a real MP4 file.
            return known ? new StandInServer.Reply(200, "video/mp4", new byte[16384 * data.getAsJsonObject("torlevo").get("seconds").getAsInt()]) : null;
        });
        server.onPrefix("doc.bokecc.example/", req -> {
            List<String> parts = req.tail("/");
            return parts.size() == 3 ? StandInServer.Reply.html("第" + parts.get(2).replace(".html", "") + "页", "") : null;
        });
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject error(String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        return answer;
    }

    /** Checks the CC signature: MD5 of the sorted query (without time/hash) + "&time=" + time + "&salt=" + apiKey. */
    private boolean ccSigned(StandInServer.Req req) {
        JsonObject cc = data.getAsJsonObject("cc");
        TreeMap<String, String> sorted = new TreeMap<>(req.params);
        sorted.remove("time");
        sorted.remove("hash");
        StringBuilder query = new StringBuilder();
        sorted.forEach((k, v) -> query.append(query.length() == 0 ? "" : "&").append(k).append('=')
                .append(URLEncoder.encode(v, StandardCharsets.UTF_8)));
        String hash = hex("MD5", query + "&time=" + req.param("time") + "&salt=" + Accounts.str(cc, "apiKey"));
        return Accounts.str(cc, "userid").equals(req.param("userid")) && hash.equalsIgnoreCase(req.param("hash"));
    }

    private Object ccPlayInfo(StandInServer.Req req) {
        if (!ccSigned(req)) {
            return error("PERMISSION_DENY");
        }
        String id = req.param("videoid");
        if (!ccVideos.contains(id)) {
            return error("INVALID_REQUEST");
        }
        JsonArray copy = new JsonArray();
        for (String quality : new String[]{"20", "10"}) {
            JsonObject one = new JsonObject();
            one.addProperty("quality", quality);
            one.addProperty("playurl", "https://media.bokecc.example/vod/" + id + "/" + quality + ".m3u8");
            copy.add(one);
        }
        JsonObject video = new JsonObject();
        video.add("copy", copy);
        JsonObject answer = new JsonObject();
        answer.add("video", video);
        return answer;
    }

    /** /vod/{id}/{quality}.m3u8 (a VOD playlist of 60 s segments) and /vod/{id}/seg{i}.ts. */
    private Object hls(StandInServer.Req req) {
        List<String> parts = req.tail("/vod/");
        int segments = data.getAsJsonObject("cc").get("segments").getAsInt();
        if (parts.size() != 2 || !ccVideos.contains(parts.get(0))) {
            return null;
        }
        if (parts.get(1).matches("(10|20)\\.m3u8")) {
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:60\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < segments; i++) {
                playlist.append("#EXTINF:60.0,\nseg").append(i).append(".ts\n");
            }
            playlist.append("#EXT-X-ENDLIST\n");
            return new StandInServer.Reply(200, "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (parts.get(1).matches("seg\\d+\\.ts") && Integer.parseInt(parts.get(1).replaceAll("\\D", "")) < segments) {
            // Each segment is 4096 zero bytes, which is not a playable MPEG-TS stream because
            // every TS packet must begin with the sync byte 0x47; a real video service's segments
            // carry encoded audio and video.
            return new StandInServer.Reply(200, "video/mp2t", new byte[4096]);
        }
        return null;
    }

    /** /v2/video/{userId}/get-video-msg, signed with SHA-1 of "format=json&ptime=..&vid=.." + secret. */
    private Object torlevoInfo(StandInServer.Req req) {
        JsonObject torlevo = data.getAsJsonObject("torlevo");
        List<String> parts = req.tail("/v2/video/");
        String sign = hex("SHA-1", "format=json&ptime=" + req.param("ptime") + "&vid=" + req.param("vid") + Accounts.str(torlevo, "secret"));
        JsonObject answer = new JsonObject();
        if (!parts.get(0).equals(Accounts.str(torlevo, "userId")) || !sign.equals(req.param("sign"))) {
            answer.addProperty("code", 403);
            return answer;
        }
        String vid = req.param("vid");
        if (!torlevoVideos.contains(vid)) {
            answer.addProperty("code", 404);
            return answer;
        }
        JsonObject files = new JsonObject();
        files.addProperty("mp4_1", "https://media.torlevo.example/" + vid + "/1.mp4");
        files.addProperty("mp4_2", "https://media.torlevo.example/" + vid + "/2.mp4");
        JsonArray list = new JsonArray();
        list.add(files);
        answer.addProperty("code", 200);
        answer.add("data", list);
        return answer;
    }

    /** The video, document pages and chat of one recorded live lesson. */
    private Object replayInfo(StandInServer.Req req) {
        if (!Accounts.str(data.getAsJsonObject("cc"), "userid").equals(req.param("userid"))) {
            return error("PERMISSION_DENY");
        }
        for (JsonElement element : data.getAsJsonArray("replays")) {
            JsonObject replay = element.getAsJsonObject();
            String room = Accounts.str(replay, "roomId");
            String record = Accounts.str(replay, "recordId");
            if (room.equals(req.param("roomid")) && record.equals(req.param("recordid"))) {
                JsonArray pages = new JsonArray();
                for (JsonElement page : data.getAsJsonArray("replayPages")) {
                    JsonObject one = new JsonObject();
                    one.add("time", page.getAsJsonObject().get("time"));
                    one.addProperty("url", "https://doc.bokecc.example/" + room + "/" + record + "/"
                            + page.getAsJsonObject().get("page").getAsInt() + ".html");
                    pages.add(one);
                }
                JsonObject answer = new JsonObject();
                answer.add("videoId", replay.get("videoId"));
                answer.add("pages", pages);
                answer.add("chats", data.get("replayChats"));
                return answer;
            }
        }
        return null;
    }
}
