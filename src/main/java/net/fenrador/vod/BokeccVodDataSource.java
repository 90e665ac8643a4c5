/*
 * A DataSource that lets the player open videos by ID. URIs with the bokecc_vod scheme are
 * resolved to a real play URL through a PlayUrlLoader and then opened on the wrapped upstream
 * source; any other URI is passed straight through. Reading, closing, headers and getUri all
 * delegate to upstream, so after open they reflect the resolved URL. The nested factory pairs one
 * shared loader with a new upstream source for each instance.
 */
package net.fenrador.vod;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import video.player.PlaybackException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 博客云直播回放
 *
 */

public class BokeccVodDataSource implements DataSource {
    private static final String TAG = "BokeccLiveRecordDataSource";
    public static final String SCHEME = "bokecc_vod";
    private static final String QUALITY_PARAM = "quality";
    private final PlayUrlLoader playUrlLoader;
    private final DataSource upstream;


    public BokeccVodDataSource(PlayUrlLoader playUrlLoader, DataSource upstream) {
        this.playUrlLoader = playUrlLoader;
        this.upstream = upstream;
    }

    public static Uri buildUri(String videoId, int quality) {
        return Uri.parse(SCHEME + "://" + videoId + "?" + QUALITY_PARAM + "=" + quality);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Because other schemes go straight to upstream, this source can sit in front of every URI
        // the player opens.
        if (!SCHEME.equals(dataSpec.uri.getScheme())) {
            return upstream.open(dataSpec);
        }

        String videoId = dataSpec.uri.getHost();
        if (videoId == null) {
            // An unchecked NullPointerException, not an IOException, when the URI has no host.
            throw new NullPointerException("videoId is null");
        }

        String qualityValue = dataSpec.uri.getQueryParameter(QUALITY_PARAM);
        // Missing, empty or non-digit values, negatives such as "-1" included, fall back to 0;
        // PlayUrlList.getUrl treats the number as a position in its sorted list.
        int quality = TextUtils.isEmpty(qualityValue) || !TextUtils.isDigitsOnly(qualityValue) ?
                0 : Integer.parseInt(qualityValue);

        try {
            PlayUrlList urlList = playUrlLoader.load(videoId);
            String url = urlList.getUrl(quality);
            // withUri keeps the rest of the DataSpec, such as position and length, and only swaps
            // in the resolved URL.
            return upstream.open(dataSpec.withUri(Uri.parse(url)));
        } catch (PlayUrlException e) {
            // The loader's error code is carried over into the PlaybackException.
            throw new PlaybackException(e.errorCode, e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return upstream.read(buffer, offset, readLength);
    }

    /**
     * Every source made by this factory uses the same loader, so they share any caching the loader
     * does.
     */
    public static class BokeccDataSourceFactory implements Factory {

        private final PlayUrlLoader playUrlLoader;
        private final Factory upstreamFactory;

        public BokeccDataSourceFactory(PlayUrlLoader playUrlLoader, Factory upstreamFactory) {
            this.playUrlLoader = playUrlLoader;
            this.upstreamFactory = upstreamFactory;
        }

        @Override
        public DataSource createDataSource() {
            return new BokeccVodDataSource(playUrlLoader, upstreamFactory.createDataSource());
        }
    }
}
