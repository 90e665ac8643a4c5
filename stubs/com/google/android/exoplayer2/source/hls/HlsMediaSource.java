/* Stand-in for ExoPlayer 2.10/2.11 (not served by the registry): only what the app calls. */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** HLS: the playlist is loaded, its #EXTINF durations summed and its segments loaded. */
public final class HlsMediaSource extends BaseMediaSource {
    private final boolean allowChunklessPreparation;

    HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory, boolean allowChunklessPreparation) {
        super(uri, dataSourceFactory);
        this.allowChunklessPreparation = allowChunklessPreparation;
    }

    @Override
    public long load() throws IOException {
        String playlist = new String(readAll(uri), StandardCharsets.UTF_8);
        String base = openedUri.toString();
        base = base.substring(0, base.lastIndexOf('/') + 1);
        double seconds = 0;
        String firstSegment = null;
        for (String line : playlist.split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                seconds += Double.parseDouble(line.substring(8).split(",")[0]);
            } else if (firstSegment == null && !line.isEmpty() && !line.startsWith("#")) {
                firstSegment = line;
            }
        }
        // A master playlist, which lists variants rather than segments, fails here, whereas
        // ExoPlayer would load one of its variant playlists.
        if (seconds == 0 || firstSegment == null) {
            throw new IOException("not an HLS media playlist: " + openedUri);
        }
        // chunkless preparation: the playlist gives the duration; the first segment is still loaded to start playback
        Uri segmentUri = Uri.parse(firstSegment);
        // The chunkless flag is never read: the first segment is loaded either way, whereas
        // ExoPlayer can skip loading a chunk when the master playlist declares the formats.
        readAll(segmentUri.isAbsolute() ? segmentUri : Uri.parse(base + firstSegment));
        return (long) (seconds * 1000);
    }

    public static final class Factory implements AdsMediaSource.MediaSourceFactory {
        private final DataSource.Factory dataSourceFactory;
        private boolean allowChunklessPreparation;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            this.allowChunklessPreparation = allowChunklessPreparation;
            return this;
        }

        @Override
        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory, allowChunklessPreparation);
        }
    }
}
