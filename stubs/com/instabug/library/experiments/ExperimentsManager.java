// Stand-in for Instabug's ExperimentsManager (SDK code, not served): the app's experiment names attached to reports.
package com.instabug.library.experiments;

import java.util.List;

public interface ExperimentsManager {
    void addExperiments(List<String> experiments);

    void removeExperiments(List<String> experiments);

    void clearAllExperiments();

    List<String> getExperiments();
}
