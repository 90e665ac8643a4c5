/* Stand-in for ExoPlayer 2.10/2.11 (not served by the registry): only what the app calls. */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A media source the stand-in player can load: it opens the source's data through its
 * DataSource and works out the media duration without decoding anything.
 */
public abstract class BaseMediaSource implements MediaSource {
    /** Progressive media has no readable duration without a decoder: the stand-in assumes 128 kbit/s. */
    static final long BYTES_PER_SECOND = 16 * 1024;

    protected final Uri uri;
    protected final DataSource.Factory dataSourceFactory;

    protected BaseMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** Loads the media (on the player's loading thread) and returns its duration in ms. */
    public long load() throws IOException {
        return readAll(uri).length * 1000L / BYTES_PER_SECOND;
    }

    /** The URI the last read was served from (after the data source resolved it). */
    protected Uri openedUri;

    protected final byte[] readAll(Uri uri) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        try {
            dataSource.open(new DataSpec(uri));
            openedUri = dataSource.getUri() != null ? dataSource.getUri() : uri;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = dataSource.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            dataSource.close();
        }
    }
}
