/*
 * Lazily creates one shared OkHttp disk cache of 5242880 bytes (5 * 1024 * 1024, 5 MiB) named
 * dp_cache. The lock makes concurrent first calls build it only once.
 */
package o;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;

public final class CacheHolder {
    private static Cache cache;
    public static final CacheHolder INSTANCE = new CacheHolder();

    private CacheHolder() {
    }

    public final Cache getCache() {
        Cache result;
        synchronized (this) {
            if (cache == null) {
                File file = null;
                ApplicationHolder applicationHolder = ApplicationHolder.INSTANCE;
                // The cache directory is read only on the first call; if no Application is set
                // yet, file stays null and the cache uses a relative dp_cache path.
                Context context = ApplicationHolder.getApplication();
                if (context != null) {
                    file = context.getCacheDir();
                }
                cache = new Cache(new File(file, "dp_cache"), 5242880L);
            }
            result = cache;
        }
        return result;
    }
}
