package media.source.polyvrecord;

import android.net.Uri;

import net.fenrador.vod.PlayUrlException;
import net.torlevo.cache.TorlevoPlayUrlLoader;
import net.torlevo.cache.TorlevoVodDataSource;

import java.io.File;

import okhttp3.OkHttpClient;
import video.source.audio.AudioUriResolver;

/**
 * Audio of a Torlevo video (listening mode): the lowest quality stream of its play-url list,
 * as a torlevo_vod:// URI that the Torlevo data source opens.
 */
public class PolyvRecordLoader implements AudioUriResolver {
    private final TorlevoPlayUrlLoader loader;

    public PolyvRecordLoader(OkHttpClient httpClient, File cacheDir, String userId, String secret) {
        loader = new TorlevoPlayUrlLoader(httpClient, cacheDir, secret, userId);
    }

    @Override
    public Uri resolve(String torlevoId) throws PlayUrlException {
        // the video must exist; position 1 is the lower quality (a single stream falls back to it)
        loader.load(torlevoId);
        return TorlevoVodDataSource.buildUri(torlevoId, 1);
    }
}
