/* Stand-in for ExoPlayer 2.10/2.11 (not served by the registry): only what the app calls. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.RandomAccessFile;

/** Reads file URIs itself and hands every other scheme to the base factory's source (e.g. HTTP). */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final DataSource.Factory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, DataSource.Factory baseDataSourceFactory) {
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultDataSource(baseDataSourceFactory.createDataSource());
    }

    static final class DefaultDataSource implements DataSource {
        private final DataSource baseDataSource;
        private RandomAccessFile file;
        private Uri uri;

        DefaultDataSource(DataSource baseDataSource) {
            this.baseDataSource = baseDataSource;
        }

        @Override
        public void addTransferListener(TransferListener transferListener) {
            baseDataSource.addTransferListener(transferListener);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            String scheme = dataSpec.uri.getScheme();
            // Only file and scheme-less URIs are read locally here, while asset, content and
            // raw-resource URIs, which ExoPlayer's DefaultDataSource opens itself, go to the base
            // source.
            if (scheme != null && !"file".equals(scheme)) {
                return baseDataSource.open(dataSpec);
            }
            uri = dataSpec.uri;
            file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
            file.seek(dataSpec.position);
            return file.length() - dataSpec.position;
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            return file != null ? file.read(buffer, offset, readLength) : baseDataSource.read(buffer, offset, readLength);
        }

        @Nullable
        @Override
        public Uri getUri() {
            return file != null ? uri : baseDataSource.getUri();
        }

        @Override
        public void close() throws IOException {
            if (file != null) {
                file.close();
                file = null;
            } else {
                baseDataSource.close();
            }
        }
    }
}
