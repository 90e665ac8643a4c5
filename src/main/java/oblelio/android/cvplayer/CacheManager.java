/*
 * Keeps one SimpleCache per process behind a singleton and records its owners in a set.
 * acquireCache opens the cache when none is open, releaseCache closes it once the set becomes
 * empty, and a later acquire opens a fresh one. Access is synchronized.
 */
package oblelio.android.cvplayer;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The one media cache of the app, shared by the players: created for the first owner, released
 * when the last owner gives it back.
 */
final class CacheManager {
    private static CacheManager instance;
    private final File cacheDir;
    private final Set<Object> owners = new HashSet<>();
    private Cache cache;

    private CacheManager(Context context) {
        // Uses external cache storage and falls back to internal storage when the external
        // directory is null.
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        cacheDir = new File(base, "media_cache");
    }

    static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context.getApplicationContext());
        }
        return instance;
    }

    synchronized Cache acquireCache(Object owner) {
        if (cache == null) {
            // NoOpCacheEvictor removes nothing by size, so entries stay until removed elsewhere.
            cache = new SimpleCache(cacheDir, new NoOpCacheEvictor());
        }
        // Because owners is a set, acquiring twice with the same owner counts once, and a single
        // release frees it.
        owners.add(owner);
        return cache;
    }

    synchronized void releaseCache(Object owner) {
        // Releasing an unknown owner, or releasing twice, does nothing.
        if (owners.remove(owner) && owners.isEmpty() && cache != null) {
            cache.release();
            cache = null;
        }
    }
}
