package video.source.audio;

import android.net.Uri;

import net.fenrador.vod.PlayUrlException;

/**
 * Gives the audio stream of a video (listening mode), by its Torlevo id.
 */
public interface AudioUriResolver {
    Uri resolve(String torlevoId) throws PlayUrlException;
}
