/*
 * Process-wide registry that maps objects to tracked state through weak keys. An entry can vanish
 * once its key is no longer strongly reachable. Keys are matched with equals and hashCode.
 */
package o;

import java.util.WeakHashMap;

public final class WeakStateRegistry {
    private static WeakStateRegistry instance;
    private final WeakHashMap<Object, TrackedState> cache = new WeakHashMap<>();

    WeakStateRegistry() {
    }

    public static WeakStateRegistry getInstance() {
        WeakStateRegistry registry;
        // Locking on the class object ensures that concurrent first calls create only one
        // registry.
        synchronized (WeakStateRegistry.class) {
            if (instance == null) {
                instance = new WeakStateRegistry();
            }
            registry = instance;
        }
        return registry;
    }

    public TrackedState get(Object obj) {
        // Returns null both for keys never stored and for keys whose entry was already dropped
        // after collection.
        return this.cache.get(obj);
    }

    public void put(Object obj, TrackedState state) {
        this.cache.put(obj, state);
    }
}
