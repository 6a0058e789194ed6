// Stand-in for Instabug's internal ApmSessionLazyDataProvider (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.v3_session_data_readiness;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks every registered readiness manager which sessions have their APM data ready.
 */
public final class ApmSessionLazyDataProvider {
    private final List<SessionDataReadinessManager> managers = new CopyOnWriteArrayList<>();

    public void register(SessionDataReadinessManager manager) {
        if (manager != null && !managers.contains(manager)) {
            managers.add(manager);
        }
    }

    public void unregister(SessionDataReadinessManager manager) {
        managers.remove(manager);
    }

    /**
     * One entry per session id; each manager marks the entries it holds data for.
     */
    public Map<String, Boolean> getReadiness(Collection<String> sessionIds) {
        Map<String, ReadinessEntry> entries = new LinkedHashMap<>();
        for (String id : sessionIds) {
            entries.put(id, new ReadinessEntry());
        }
        for (SessionDataReadinessManager manager : managers) {
            manager.onReadinessChanged(entries);
        }
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (Map.Entry<String, ReadinessEntry> e : entries.entrySet()) {
            result.put(e.getKey(), e.getValue().isReady());
        }
        return result;
    }
}
