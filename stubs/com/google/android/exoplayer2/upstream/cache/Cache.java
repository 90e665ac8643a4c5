/* Stand-in for ExoPlayer 2.10/2.11 (not served by the registry): only what the app calls. */
package com.google.android.exoplayer2.upstream.cache;

/** Media cache in a directory; the stand-in player keeps nothing in it. */
public interface Cache {
    void release();
}
