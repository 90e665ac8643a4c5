/*
 * Contract for turning a video ID into its PlayUrlList, failing with PlayUrlException.
 */
package net.fenrador.vod;

import androidx.annotation.NonNull;

public interface PlayUrlLoader {

    PlayUrlList load(@NonNull String videoId) throws PlayUrlException;
}
