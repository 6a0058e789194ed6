/*
 * Stores files on disk under CacheKeys: each key becomes a SHA-256 string through
 * SafeKeyGenerator, which is then read or written in a DiskLruCache opened on first use. Writes
 * for one key are serialized with KeyLocks and skipped when an entry already exists, so the first
 * stored file wins. I/O failures are swallowed: get returns null and put stores nothing.
 */
package o;

import android.util.Log;

import java.io.File;
import java.io.IOException;

public class DiskLruCacheWrapper implements DiskCache {
    private static final String TAG = "DiskLruCacheWrapper";
    private final File directory;
    /**
     * Null until first use and again after clear; read and replaced only under this object's lock.
     */
    private DiskLruCache diskLruCache;
    private final KeyLocks keyLocks = new KeyLocks();
    private final long maxSize;
    private final SafeKeyGenerator safeKeyGenerator;

    @Deprecated
    protected DiskLruCacheWrapper(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.safeKeyGenerator = new SafeKeyGenerator();
    }

    public static DiskCache create(File directory, long maxSize) {
        return new DiskLruCacheWrapper(directory, maxSize);
    }

    private synchronized DiskLruCache getDiskCache() throws IOException {
        if (this.diskLruCache == null) {
            this.diskLruCache = DiskLruCache.open(this.directory, 1, 1, this.maxSize);
        }
        return this.diskLruCache;
    }

    @Override
    public File get(CacheKey key) {
        String safeKey = this.safeKeyGenerator.getSafeKey(key);
        Log.isLoggable(TAG, 2);
        try {
            DiskLruCache.Value value = getDiskCache().get(safeKey);
            if (value != null) {
                return value.getFile(0);
            }
        } catch (IOException e) {
            Log.isLoggable(TAG, 5);
        }
        return null;
    }

    @Override
    public void put(CacheKey key, Writer writer) {
        String safeKey = this.safeKeyGenerator.getSafeKey(key);
        this.keyLocks.acquire(safeKey);
        try {
            Log.isLoggable(TAG, 2);
            try {
                DiskLruCache diskCache = getDiskCache();
                // An existing entry is kept, so a second put for the same key writes nothing.
                if (diskCache.get(safeKey) == null) {
                    DiskLruCache.Editor editor = diskCache.edit(safeKey);
                    if (editor != null) {
                        try {
                            // Commits only when the writer reports success; abortUnlessCommitted
                            // then drops a partial file on false or on an exception.
                            if (writer.write(editor.newFile(0))) {
                                editor.commit();
                            }
                        } finally {
                            editor.abortUnlessCommitted();
                        }
                    } else {
                        // Thrown while this thread still holds the key lock; the outer finally
                        // releases it anyway.
                        throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
                    }
                }
            } catch (IOException e) {
                Log.isLoggable(TAG, 5);
            }
        } finally {
            this.keyLocks.release(safeKey);
        }
    }

    @Override
    public void clear() {
        synchronized (this) {
            try {
                getDiskCache().delete();
            } catch (IOException e) {
                Log.isLoggable(TAG, 5);
            } finally {
                // Runs even when delete fails, so the next access opens the directory again.
                resetDiskCache();
            }
        }
    }

    private synchronized void resetDiskCache() {
        this.diskLruCache = null;
    }
}
