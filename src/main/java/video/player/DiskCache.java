/*
 * A directory-backed text cache. Keys pass through the same MD5 helper as the request signer, so
 * any key becomes a fixed-length file name. get() treats a file older than the max age as missing
 * and deletes it. put() writes the value and then trims the directory. All three public operations
 * are synchronized on the instance.
 */
package video.player;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Small text cache in a directory: one file per key, valid for maxAgeMillis; at most maxEntries files
 * and maxSizeMb megabytes are kept (the oldest go first).
 */
public class DiskCache {
    private final File dir;
    private final long maxAgeMillis;
    private final long maxBytes;
    private final int maxEntries;

    public DiskCache(File dir, long maxAgeMillis, int maxSizeMb, int maxEntries) {
        this.dir = dir;
        this.maxAgeMillis = maxAgeMillis;
        // Long arithmetic keeps a large megabyte count from overflowing int.
        this.maxBytes = maxSizeMb * 1024L * 1024L;
        this.maxEntries = maxEntries;
    }

    private File file(String key) {
        return new File(dir, BokeccApi.md5(key));
    }

    public synchronized String get(String key) throws IOException {
        File f = file(key);
        if (!f.isFile()) return null;
        if (System.currentTimeMillis() - f.lastModified() > maxAgeMillis) {
            f.delete();
            return null;
        }
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    public synchronized void put(String key, String value) throws IOException {
        dir.mkdirs();
        Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        File[] files = dir.listFiles();
        if (files == null) return;
        // Files are sorted newest first, so the loop keeps the newest ones. It deletes every file
        // past maxEntries, and every file once the running size exceeds maxBytes. With maxEntries
        // 2, the third-newest file goes even if it is small. A single value larger than maxBytes
        // is deleted right after being written.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long total = 0;
        for (int i = 0; i < files.length; i++) {
            total += files[i].length();
            if (i >= maxEntries || total > maxBytes) files[i].delete();
        }
    }

    public synchronized void remove(String key) {
        file(key).delete();
    }
}
