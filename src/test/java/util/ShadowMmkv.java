/*
 * Keeps MMKV stores as in-memory maps keyed by store id, in place of MMKV's native storage, for
 * Robolectric tests. Opening a store gives each new id a handle number and builds a real MMKV
 * object around it. Every later read or write on that object finds its map through the object's
 * nativeHandle field. The static maps are shared by all stores and emptied by the resetter, so
 * values outlive reopening a store within a test but not the test itself.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part of MMKV for every run (named in robolectric.properties): MMKV's native library is
 * built for Android only and does not load here, so each store id keeps its values in memory for the
 * test's process, with the calls the app makes.
 */
@Implements(MMKV.class)
public class ShadowMmkv {
    /**
     * Maps a store id to its handle; together with STORES it is guarded by the class lock.
     */
    private static final Map<String, Long> HANDLES = new HashMap<>();
    /**
     * Maps a handle to that store's values; every entry lives until reset.
     */
    private static final Map<Long, Map<String, Object>> STORES = new HashMap<>();

    @RealObject
    private MMKV realObject;

    /**
     * Robolectric runs this resetter between tests, so no store or handle carries over to the next
     * test.
     */
    @Resetter
    public static synchronized void reset() {
        HANDLES.clear();
        STORES.clear();
    }

    @Implementation
    protected static String initialize(Context context) {
        // Only builds the root path string; it creates no folder and loads no library.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode) {
        // The mode is ignored: every store acts as one private, single-process map.
        return open(id);
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode, String cryptKey) {
        // The crypt key is ignored, and values are kept unencrypted in the same map as an
        // unencrypted store with this id.
        return open(id);
    }

    private static synchronized MMKV open(String id) {
        // The handle is the count of ids seen before plus one: the first id opened gets 1 and the
        // second gets 2. Opening the same id again gives back its first handle, so two MMKV
        // objects for one id share a single map.
        long handle = HANDLES.computeIfAbsent(id, key -> (long) HANDLES.size() + 1);
        STORES.computeIfAbsent(handle, key -> new HashMap<>());
        // Builds MMKV through its constructor that takes a handle, so the shadowed methods can
        // later find the map from the object's nativeHandle field.
        return ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, handle));
    }

    private Map<String, Object> values() {
        synchronized (ShadowMmkv.class) {
            // Takes the class lock because STORES is a plain HashMap shared with open. The map it
            // returns is then locked on its own by each caller.
            return STORES.get(ReflectionHelpers.<Long>getField(realObject, "nativeHandle"));
        }
    }

    private boolean put(String key, Object value) {
        Map<String, Object> values = values();
        synchronized (values) {
            values.put(key, value);
        }
        return true;
    }

    private Object get(String key) {
        Map<String, Object> values = values();
        synchronized (values) {
            return values.get(key);
        }
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, byte[] value) {
        // Stores a copy, so changing the caller's array afterwards leaves the stored value as it
        // was.
        return put(key, value == null ? null : value.clone());
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        // A key that holds another type gives the default. A String saved under "k" read with
        // getBoolean("k", true) gives true.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Implementation
    protected String getString(String key, String defaultValue) {
        Object value = get(key);
        // A null that was stored also gives the default, since null is not a String, although
        // contains still reports the key.
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected byte[] decodeBytes(String key) {
        Object value = get(key);
        // Returns a copy on each read, so callers cannot change the stored bytes.
        return value instanceof byte[] ? ((byte[]) value).clone() : null;
    }

    @Implementation
    protected boolean contains(String key) {
        Map<String, Object> values = values();
        synchronized (values) {
            return values.containsKey(key);
        }
    }

    @Implementation
    protected String[] allKeys() {
        Map<String, Object> values = values();
        synchronized (values) {
            // Keys come back in HashMap order, not in the order they were written.
            return values.keySet().toArray(new String[0]);
        }
    }

    @Implementation
    protected SharedPreferences.Editor remove(String key) {
        Map<String, Object> values = values();
        synchronized (values) {
            values.remove(key);
        }
        // Returns the MMKV object itself as the editor, so calls can be chained after it.
        return realObject;
    }

    @Implementation
    protected void clearAll() {
        Map<String, Object> values = values();
        synchronized (values) {
            values.clear();
        }
    }
}
