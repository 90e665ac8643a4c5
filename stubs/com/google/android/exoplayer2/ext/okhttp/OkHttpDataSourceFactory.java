/* Stand-in for ExoPlayer 2.10/2.11 (not served by the registry): only what the app calls. */
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** HTTP data source over an OkHttp client. */
public final class OkHttpDataSourceFactory implements DataSource.Factory {
    private final Call.Factory callFactory;
    private final String userAgent;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource();
    }

    final class OkHttpDataSource implements DataSource {
        private Response response;
        private InputStream stream;
        private Uri uri;

        /**
         * Transfer listeners are ignored here, so no transfer events are reported, unlike
         * ExoPlayer's OkHttp source.
         */
        @Override
        public void addTransferListener(TransferListener transferListener) {
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            Request.Builder request = new Request.Builder().url(uri.toString()).header("User-Agent", userAgent);
            if (dataSpec.position != 0) {
                request.header("Range", "bytes=" + dataSpec.position + "-");
            }
            response = callFactory.newCall(request.build()).execute();
            if (!response.isSuccessful()) {
                int code = response.code();
                response.close();
                response = null;
                // A failed response gives a plain IOException here, where ExoPlayer throws an
                // InvalidResponseCodeException carrying the code and headers.
                throw new IOException("Response code: " + code + " for " + uri);
            }
            stream = response.body().byteStream();
            return response.body().contentLength();
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            return stream.read(buffer, offset, readLength);
        }

        @Nullable
        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() {
            if (response != null) {
                response.close();
                response = null;
            }
        }
    }
}
