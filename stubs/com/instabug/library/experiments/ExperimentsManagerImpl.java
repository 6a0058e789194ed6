// Stand-in for Instabug's ExperimentsManagerImpl (SDK code, not served): trims and de-duplicates names,
// keeps at most the store limit (the newest ones) in the experiments cache.
package com.instabug.library.experiments;

import com.instabug.library.experiments.cache.ExperimentsCache;
import com.instabug.library.experiments.di.ExperimentsServiceLocator;

import java.util.ArrayList;
import java.util.List;

public final class ExperimentsManagerImpl implements ExperimentsManager {
    static final int MAX_NAME_LENGTH = 70;

    private ExperimentsCache cache() {
        return ExperimentsServiceLocator.getExperimentsCache();
    }

    private static List<String> clean(List<String> experiments) {
        List<String> result = new ArrayList<>();
        if (experiments == null) return result;
        for (String name : experiments) {
            if (name == null) continue;
            String trimmed = name.trim();
            if (trimmed.isEmpty()) continue;
            if (trimmed.length() > MAX_NAME_LENGTH) trimmed = trimmed.substring(0, MAX_NAME_LENGTH);
            if (!result.contains(trimmed)) result.add(trimmed);
        }
        return result;
    }

    @Override
    public void addExperiments(List<String> experiments) {
        ExperimentsCache cache = cache();
        cache.addExperiments(clean(experiments));
        cache.trimToLimit(ExperimentsServiceLocator.getExperimentsStoreLimit());
    }

    @Override
    public void removeExperiments(List<String> experiments) {
        cache().removeExperiments(clean(experiments));
    }

    @Override
    public void clearAllExperiments() {
        cache().clear();
    }

    @Override
    public List<String> getExperiments() {
        return cache().getExperiments();
    }
}
