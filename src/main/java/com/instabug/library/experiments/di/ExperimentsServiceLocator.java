/*
 * Hands out shared experiments components from a static registry keyed by interface class name. It
 * creates an implementation on first request, or again after the previous one has been collected.
 * Lookup and creation run under the class lock, so concurrent callers get the same instance while
 * it is still reachable. The store limit is read from settings, with a fallback value.
 */
package com.instabug.library.experiments.di;

import com.instabug.library.experiments.ExperimentsManager;
import com.instabug.library.experiments.ExperimentsManagerImpl;
import com.instabug.library.experiments.cache.ExperimentsCache;
import com.instabug.library.experiments.cache.ExperimentsCacheImpl;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.settings.SettingsManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class ExperimentsServiceLocator {
    // Instances are held weakly and recreated once they have been collected.
    private static final Map<String, WeakReference<Object>> instances = new HashMap();

    /**
     * Returns null both when the key was never registered and when its referent has been
     * collected; callers treat either case as a cue to build a new instance.
     */
    private static Object getCachedInstance(String key) {
        Map<String, WeakReference<Object>> map = instances;
        if (map.containsKey(key)) {
            return ((WeakReference) map.get(key)).get();
        }
        return null;
    }

    public static ExperimentsCache getExperimentsCache() {
        ExperimentsCache cache;
        synchronized (ExperimentsServiceLocator.class) {
            String name = ExperimentsCache.class.getName();
            cache = (ExperimentsCache) getCachedInstance(name);
            if (cache == null) {
                cache = new ExperimentsCacheImpl();
                // Overwrites any existing entry, so a cleared reference is replaced rather than
                // kept alongside the new one.
                instances.put(name, new WeakReference(cache));
            }
        }
        return cache;
    }

    public static ExperimentsManager getExperiments() {
        ExperimentsManager manager;
        synchronized (ExperimentsServiceLocator.class) {
            String name = ExperimentsManager.class.getName();
            manager = (ExperimentsManager) getCachedInstance(name);
            if (manager == null) {
                manager = new ExperimentsManagerImpl();
                instances.put(name, new WeakReference(manager));
            }
        }
        return manager;
    }

    public static int getExperimentsStoreLimit() {
        SettingsManager instance = SettingsManager.getInstance();
        // Falls back to 200 when no settings instance exists yet.
        return instance != null ? instance.getExperimentsStoreLimit() : 200;
    }

    public static DatabaseManager getDatabaseManager() {
        DatabaseManager instance;
        synchronized (ExperimentsServiceLocator.class) {
            // Delegates to the database manager's own singleton accessor; nothing is stored in the
            // registry for it.
            instance = DatabaseManager.getInstance();
        }
        return instance;
    }
}
