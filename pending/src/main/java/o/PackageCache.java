/*
 * Builds and caches one digest key per package name. The key is derived from the app's version
 * code. forContext reads the process-wide map first and builds a key only on a miss. Concurrent
 * misses may each build a key, but putIfAbsent stores just one, and every caller returns that
 * stored key.
 */
package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class PackageCache {
    private static final ConcurrentMap<String, DigestKey> CACHE = new ConcurrentHashMap();

    public static DigestKey forContext(Context context) {
        DigestKey changed;
        String packageName = context.getPackageName();
        ConcurrentMap<String, DigestKey> concurrentMap = CACHE;
        DigestKey key = concurrentMap.get(packageName);
        // On a miss putIfAbsent returns null if this thread's key was stored, so that key is
        // returned. Otherwise it returns the key another thread stored first, and that key is
        // returned instead.
        return (key != null || (changed = concurrentMap.putIfAbsent(packageName, (key = create(context)))) == null) ? key : changed;
    }

    private static DigestKey create(Context context) {
        String versionOf = versionOf(packageInfo(context));
        return new StringKey(versionOf);
    }

    // falls back to a random value when the package info is unavailable
    private static String versionOf(PackageInfo packageInfo) {
        // For example, versionCode 42 becomes the string "42".
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
