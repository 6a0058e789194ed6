// Stand-in for Instabug's ExperimentsCache (SDK code, not served): where experiment names are kept.
package com.instabug.library.experiments.cache;

import java.util.List;

public interface ExperimentsCache {
    void addExperiments(List<String> experiments);

    void removeExperiments(List<String> experiments);

    /** Drops the oldest names beyond limit. */
    void trimToLimit(int limit);

    void clear();

    List<String> getExperiments();
}
