/*
 * Wraps an upstream DataSource and reports each opened URI to a UriCallback. onOpen runs before
 * the upstream open, and onClose runs before the upstream close. All other calls delegate
 * unchanged. The factory gives every created source the same callback around a new upstream.
 */
package net.fenrador.vod;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import video.player.PlaybackException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class CachingDataSource implements DataSource {
    private final DataSource upstream;
    private final UriCallback callback;
    /**
     * URI from the latest open; it stays null until open is first called, which tells close
     * whether there is anything to report.
     */
    private Uri uri;

    public CachingDataSource(DataSource upstream, UriCallback callback) {
        this.upstream = upstream;
        this.callback = callback;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        if (uri != null) {
            // onClose runs first; if it throws, upstream.close is not reached.
            callback.onClose(uri);
        }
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
        try {
            // Stored before onOpen runs, so a later close reports the URI even if onOpen or
            // upstream.open failed.
            uri = dataSpec.uri;
            callback.onOpen(uri);
            return upstream.open(dataSpec);
        } catch (IOException e) {
            // An IOException from either the callback or the upstream open is rethrown as
            // PlaybackException with code 11, wrapping the original.
            throw new PlaybackException(11, e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return upstream.read(buffer, offset, readLength);
    }

    public static class CachingDataSourceFactory implements Factory
    {
        private final Factory upstreamFactory;
        private final UriCallback callback;

        public CachingDataSourceFactory(Factory upstreamFactory, UriCallback callback) {
            this.upstreamFactory = upstreamFactory;
            this.callback = callback;
        }

        @Override
        public DataSource createDataSource() {
            return new CachingDataSource(upstreamFactory.createDataSource(), callback);
        }
    }

}
