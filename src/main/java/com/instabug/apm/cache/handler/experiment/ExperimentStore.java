/*
 * Declares how experiment lists are stored and read per session.
 */
package com.instabug.apm.cache.handler.experiment;

import java.util.List;

public interface ExperimentStore {

    long insert(List experiments, String sessionId);

    List getExperiments(String sessionId);

    void clear();
}
