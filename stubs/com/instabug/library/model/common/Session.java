// Stand-in for Instabug's internal Session (SDK code, not served): written from the callers in this repo.
package com.instabug.library.model.common;

/**
 * A session of the SDK (core or APM), known by its id.
 */
public interface Session {
    String getId();
}
