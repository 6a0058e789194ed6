// Stand-in for Instabug's internal SessionTransitionListener (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.cache.handler.executiontraces;

import com.instabug.library.model.common.Session;

/**
 * Moves stored items when one session ends and the next begins.
 */
public interface SessionTransitionListener {
    void migrateTraces(Session oldSession, Session newSession);
}
