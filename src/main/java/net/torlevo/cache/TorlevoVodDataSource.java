/*
 * DataSource for torlevo_vod URIs. open reads the video ID from the URI host, resolves it through
 * a PlayUrlLoader, picks a URL by the quality parameter and opens that URL on the wrapped upstream
 * source; URIs with any other scheme go straight to upstream. Every other call delegates to
 * upstream. The scheme constant is private, so outside this class it is available only through
 * buildUri.
 */
package net.torlevo.cache;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import video.player.PlaybackException;

import net.fenrador.vod.PlayUrlException;
import net.fenrador.vod.PlayUrlList;
import net.fenrador.vod.PlayUrlLoader;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class TorlevoVodDataSource implements DataSource {
    private static final String TAG = "TorlevoVodDataSource";
    private static final String SCHEME = "torlevo_vod";
    private static final String QUALITY_PARAM = "quality";
    private final PlayUrlLoader playUrlLoader;
    private final DataSource upstream;


    public TorlevoVodDataSource(PlayUrlLoader playUrlLoader, DataSource upstream) {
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
        // After open this is the resolved play URL, not the torlevo_vod URI.
        return upstream.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Because other schemes pass straight through, this source can wrap every URI the player
        // opens.
        if (!SCHEME.equals(dataSpec.uri.getScheme())) {
            return upstream.open(dataSpec);
        }

        String videoId = dataSpec.uri.getHost();
        if (videoId == null) {
            // An unchecked NullPointerException, not an IOException, when the URI has no host.
            throw new NullPointerException("Torlevo vid is null");
        }

        String qualityValue = dataSpec.uri.getQueryParameter(QUALITY_PARAM);
        // Missing, empty or non-digit values, negatives included, fall back to 0; getUrl uses the
        // number as a position in the quality-sorted list.
        int quality = TextUtils.isEmpty(qualityValue) || !TextUtils.isDigitsOnly(qualityValue) ?
                0 : Integer.parseInt(qualityValue);

        try {
            PlayUrlList urlList = playUrlLoader.load(videoId);
            String url = urlList.getUrl(quality);
            // withUri keeps the rest of the DataSpec, such as position and length, and only
            // replaces the URI.
            return upstream.open(dataSpec.withUri(Uri.parse(url)));
        } catch (PlayUrlException e) {
            // The loader's error code is carried into the PlaybackException.
            throw new PlaybackException(e.errorCode, e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return upstream.read(buffer, offset, readLength);
    }

    /**
     * Every source made by this factory uses the same loader, so they share its disk cache when it
     * is a TorlevoPlayUrlLoader.
     */
    public static class TorlevoDataSourceFactory implements DataSource.Factory {

        private final PlayUrlLoader playUrlLoader;
        private final Factory upstreamFactory;

        public TorlevoDataSourceFactory(PlayUrlLoader playUrlLoader, Factory upstreamFactory) {
            this.playUrlLoader = playUrlLoader;
            this.upstreamFactory = upstreamFactory;
        }

        @Override
        public DataSource createDataSource() {
            return new TorlevoVodDataSource(playUrlLoader, upstreamFactory.createDataSource());
        }
    }
}
