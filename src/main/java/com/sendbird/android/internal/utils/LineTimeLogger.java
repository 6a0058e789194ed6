/*
 * Keeps an in-process table of named timestamps. Adding a key stores System.currentTimeMillis()
 * under it, toList returns a new list of key-time pairs in insertion order, and clear empties the
 * table. Every access locks the single INSTANCE, which guards the shared static map.
 */
package com.sendbird.android.internal.utils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class LineTimeLogger {
    public static final LineTimeLogger INSTANCE = new LineTimeLogger();
    private static final Map<String, Long> times = new LinkedHashMap<>();

    private LineTimeLogger() {
    }

    public final List toList$sendbird_release() {
        synchronized (this) {
            Map<?, ?> map = times;
            return MapsKt.toList(map);
        }
    }

    public final void add$sendbird_release(String key) {
        synchronized (this) {
            Intrinsics.checkNotNullParameter(key, "key");
            Map<String, Long> map = times;
            Long value = System.currentTimeMillis();
            // Re-adding an existing key replaces its time but keeps the key's original position in
            // the LinkedHashMap order.
            map.put(key, value);
        }
    }

    /** Records the current time under the key (for Kotlin callers). */
    public static void add(String key) {
        INSTANCE.add$sendbird_release(key);
    }

    public final void clear$sendbird_release() {
        synchronized (this) {
            times.clear();
        }
    }
}
