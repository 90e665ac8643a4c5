/*
 * Wraps an upstream DataSource so that a replay URI is resolved before any bytes are read. In
 * open, the replay is loaded, its slides go to DocLoader and its chat to DocUpdater, the video's
 * first play URL is fetched from PlayUrlLoader, and that URL is opened upstream in place of the
 * replay URI. Reads, getUri and close always go straight upstream. Loader failures are rethrown as
 * PlaybackException carrying the loader's error code.
 */
package media.source.liverecord;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import net.fenrador.vod.PlayUrlException;
import net.fenrador.vod.PlayUrlLoader;

import java.io.IOException;
import java.util.List;

import video.player.PlaybackException;
import video.source.record.RecordUris;

/**
 * Opens bokecc_record://roomId/recordId: loads the replay, hands its slides and chat to the doc
 * loader/updater and opens the HLS stream of its recorded video; other URIs (segments) go upstream.
 */
public final class LiveRecordMediaSource {
    /**
     * The outer class only groups Factory, so it is never instantiated.
     */
    private LiveRecordMediaSource() {
    }

    /**
     * Every data source this factory creates shares the same loaders, DocLoader and DocUpdater.
     * Opening a replay therefore replaces the slides and chat handed over by any earlier one.
     */
    public static final class Factory implements DataSource.Factory {
        private final LiveRecordLoader recordLoader;
        private final PlayUrlLoader vodLoader;
        private final DataSource.Factory upstreamFactory;
        private final DocLoader docLoader;
        private final DocUpdater docUpdater;

        public Factory(LiveRecordLoader recordLoader, PlayUrlLoader vodLoader, DataSource.Factory upstreamFactory,
                       DocLoader docLoader, DocUpdater docUpdater) {
            this.recordLoader = recordLoader;
            this.vodLoader = vodLoader;
            this.upstreamFactory = upstreamFactory;
            this.docLoader = docLoader;
            this.docUpdater = docUpdater;
        }

        @Override
        public DataSource createDataSource() {
            // Each data source gets a fresh upstream instance from the wrapped factory.
            return new RecordDataSource(upstreamFactory.createDataSource());
        }

        final class RecordDataSource implements DataSource {
            private final DataSource upstream;

            RecordDataSource(DataSource upstream) {
                this.upstream = upstream;
            }

            @Override
            public void addTransferListener(TransferListener transferListener) {
                upstream.addTransferListener(transferListener);
            }

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                // URIs of any other scheme, including those the opened stream refers to, pass
                // through without resolution.
                if (!RecordUris.SCHEME.equals(dataSpec.uri.getScheme())) {
                    return upstream.open(dataSpec);
                }
                List<String> path = dataSpec.uri.getPathSegments();
                try {
                    LiveRecordLoader.LiveRecord record = recordLoader.load(dataSpec.uri.getHost(), path.get(0));
                    // Slides and chat are set before the play URL is looked up, so if that lookup
                    // fails they already hold the new replay.
                    docLoader.setPages(record.pages);
                    docUpdater.setItems(record.chats);
                    String url = vodLoader.load(record.videoId).getFirstUrl();
                    // withUri keeps the rest of the DataSpec, such as position and length, and
                    // swaps only the URI. After this call, getUri reports the resolved URL.
                    return upstream.open(dataSpec.withUri(Uri.parse(url)));
                } catch (PlayUrlException e) {
                    // The PlayUrlException is kept as the cause, with its error code copied over.
                    throw new PlaybackException(e.errorCode, e);
                }
            }

            @Override
            public int read(byte[] buffer, int offset, int readLength) throws IOException {
                return upstream.read(buffer, offset, readLength);
            }

            @Nullable
            @Override
            public Uri getUri() {
                return upstream.getUri();
            }

            @Override
            public void close() throws IOException {
                upstream.close();
            }
        }
    }
}
