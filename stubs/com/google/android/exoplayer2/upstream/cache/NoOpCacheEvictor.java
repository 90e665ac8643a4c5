/* Stand-in for ExoPlayer 2.10/2.11 (not served by the registry): an evictor that never evicts. */
package com.google.android.exoplayer2.upstream.cache;

public final class NoOpCacheEvictor implements CacheEvictor {
}
