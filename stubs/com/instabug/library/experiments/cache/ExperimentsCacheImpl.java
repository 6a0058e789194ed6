// Stand-in for Instabug's ExperimentsCacheImpl (SDK code, not served): kept in memory, oldest first; a
// name added again moves to the newest place.
package com.instabug.library.experiments.cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class ExperimentsCacheImpl implements ExperimentsCache {
    private final LinkedHashSet<String> experiments = new LinkedHashSet<>();

    @Override
    public synchronized void addExperiments(List<String> names) {
        for (String name : names) {
            experiments.remove(name);
            experiments.add(name);
        }
    }

    @Override
    public synchronized void removeExperiments(List<String> names) {
        experiments.removeAll(names);
    }

    @Override
    public synchronized void trimToLimit(int limit) {
        Iterator<String> it = experiments.iterator();
        while (experiments.size() > Math.max(limit, 0) && it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    @Override
    public synchronized void clear() {
        experiments.clear();
    }

    @Override
    public synchronized List<String> getExperiments() {
        return new ArrayList<>(experiments);
    }
}
