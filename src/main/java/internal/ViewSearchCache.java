package internal;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** Views found by id during one target search, so a route asked twice is looked up once. */
public final class ViewSearchCache {
    private static final Map<String, WeakReference<View>> found = new HashMap<>();

    private ViewSearchCache() {
    }

    public static synchronized View get(String id) {
        WeakReference<View> ref = found.get(id);
        return ref == null ? null : ref.get();
    }

    public static synchronized void put(String id, View view) {
        found.put(id, new WeakReference<>(view));
    }

    public static synchronized void clear() {
        found.clear();
    }
}
