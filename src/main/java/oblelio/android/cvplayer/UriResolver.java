/*
 * Maps a code string to a playable Uri, or to null when it cannot be resolved.
 */
package oblelio.android.cvplayer;

import android.net.Uri;

import androidx.annotation.Nullable;

public interface UriResolver {

    @Nullable Uri resolveUri(String code);

}
