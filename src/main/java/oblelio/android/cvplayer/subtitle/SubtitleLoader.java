/*
 * load clears the store's cues and sets its video id, then fetches the file asynchronously with
 * OkHttp. On success, parse splits the text into blocks separated by blank lines and turns each
 * timing line into a Cue in ms. A network failure is logged and a non-success reply is ignored, so
 * the store keeps the empty list.
 */
package oblelio.android.cvplayer.subtitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import oblelio.android.cvplayer.log.Logger;

/**
 * Downloads an SRT subtitle file (in the background) and puts its lines into the store.
 */
public class SubtitleLoader {
    /**
     * Matches hh:mm:ss,mmm --> hh:mm:ss,mmm, accepting a comma or a dot before the milliseconds
     * and any spaces around the arrow.
     */
    private static final Pattern TIME = Pattern.compile(
            "(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");
    private final OkHttpClient httpClient;

    public SubtitleLoader(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public void load(final String videoId, String url, final PlayerStore store) {
        // Set before the request, so the previous video's cues are gone at once and the id check
        // in onResponse has a value to compare against.
        store.setSubtitles(videoId, new ArrayList<>());
        httpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error("SubtitleLoader", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response on every path.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        // Reads the whole file into memory on OkHttp's callback thread.
                        List<Cue> cues = parse(r.body().string());
                        // A late answer for a video the store no longer holds is dropped.
                        if (Objects.equals(videoId, store.videoId)) {
                            store.setSubtitles(videoId, cues);
                        }
                    }
                }
            }
        });
    }

    static List<Cue> parse(String srt) {
        List<Cue> cues = new ArrayList<>();
        // Carriage returns are removed so that CRLF files split the same way as LF files.
        for (String block : srt.replace("\r", "").split("\n\\s*\n")) {
            String[] lines = block.trim().split("\n");
            for (int i = 0; i < lines.length; i++) {
                Matcher m = TIME.matcher(lines[i]);
                // The first matching line of a block is the timing, and the lines after it become
                // the text, joined with newlines; the lines before it are ignored, and a block
                // with no match adds nothing.
                if (m.find()) {
                    StringBuilder text = new StringBuilder();
                    for (int j = i + 1; j < lines.length; j++) {
                        if (text.length() > 0) text.append('\n');
                        text.append(lines[j]);
                    }
                    // For example, 00:01:02,500 gives ((0*60+1)*60+2)*1000+500 = 62500 ms.
                    cues.add(new Cue(millis(m, 1), millis(m, 5), text.toString()));
                    break;
                }
            }
        }
        return cues;
    }

    private static long millis(Matcher m, int group) {
        // The fraction digits are added as written, so "5" counts as 5 ms, not 500.
        return ((Long.parseLong(m.group(group)) * 60 + Long.parseLong(m.group(group + 1))) * 60
                + Long.parseLong(m.group(group + 2))) * 1000 + Long.parseLong(m.group(group + 3));
    }

    /**
     * Half-open interval [start, end) in ms, as PlayerStore.getSubtitleAt checks it.
     */
    static final class Cue {
        final long start;
        final long end;
        final String text;

        Cue(long start, long end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }
}
