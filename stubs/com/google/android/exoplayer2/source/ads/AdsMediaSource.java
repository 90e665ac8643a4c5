/* Stand-in for ExoPlayer 2.10/2.11 (not served by the registry): only what the app calls. */
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;

public final class AdsMediaSource {
    private AdsMediaSource() {
    }

    public interface MediaSourceFactory {
        MediaSource createMediaSource(Uri uri);
    }
}
